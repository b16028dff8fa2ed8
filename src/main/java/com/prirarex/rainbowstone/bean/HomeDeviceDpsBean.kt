package com.prirarex.rainbowstone.bean

/**
 * 设备DP数据
 *
 * @param dpName dp名称
 * @param dpValue  dp信息值
 * @param dpUnit   dp值单位
 */
data class HomeDeviceDpsBean constructor(
    val dpName: String,
    val dpValue: String,
    val dpUnit: String?,
)
