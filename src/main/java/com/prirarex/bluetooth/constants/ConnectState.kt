package com.prirarex.bluetooth.constants

/**
 * Negative values are errors and 0 means unavailable. Positive values rise as the link progresses,
 * but VERIFY_ERROR (14) is a failure despite being highest.
 */
enum class ConnectState(val value: Int) {

    // 协议版本号太低，无法兼容当前APP（-3）
    ERROR_PROTOCOL_VERSION_TOO_LOW(-3),

    // 没有连接权限（-2）
    ERROR_NO_CONNECT_PERMISSION(-2),

    // 出现133错误（-1）
    ERROR_133(-1),

    // 不可用，查不到设备对象或手机没有蓝牙模块（0）
    UNAVAILABLE(0),

    // 未连接(建立连接前的一个过度状态)（1）
    IDLE(1),

    // 正在关闭（释放资源过程中）（2）
    CLOSING(2),

    // 正在断开连接（3）
    DISCONNECTING(3),

    // 已断开（4）
    DISCONNECTED(4),

    // 正在连接（5）
    CONNECTING(5),

    // 正在重连（6）
    RECONNECTING(6),

    // 已连接（7）
    CONNECTED(7),

    // 正在发现服务（8）
    SERVICE_DISCOVERING(8),

    // 已发现服务（9）
    SERVICE_DISCOVERED(9),

    // 正在打开通知（10）
    NOTIFICATION_OPENING(10),

    // 已打开通知（11）
    NOTIFICATION_OPENED(11),

    // 正在验证（12）
    VERIFYING(12),

    // 已验证（13）
    VERIFIED(13),

    // 验证失败（14）
    VERIFY_ERROR(14),
}
