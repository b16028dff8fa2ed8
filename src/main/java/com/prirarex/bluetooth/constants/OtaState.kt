package com.prirarex.bluetooth.constants

// OTA状态
enum class OtaState {
    // 空闲
    IDLE,
    // 正在进入OTA模式
    ENTERING,
    // 正在计算
    CALCULATING,
    // 正在升级
    UPGRADING,
    // 升级失败
    FAIL,
    // 升级成功
    SUCCESS
}
