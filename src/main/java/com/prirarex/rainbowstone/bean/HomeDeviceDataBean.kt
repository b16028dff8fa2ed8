package com.prirarex.rainbowstone.bean

/**
 * 设备数据
 *
 * @param address 设备昵称
 * @param isOnline 设备是否在线
 * @param OnlineType 设备是否在线描述
 * @param enduranceDp 续航dp
 * @param electricityDp 电量dp
 */
data class HomeDeviceDataBean constructor(
    val address: String,
    val isOnline: Boolean,
    val OnlineType: String,
    val enduranceDp: HomeDeviceDpsBean? = null,
    val electricityDp: HomeDeviceDpsBean? = null,
)
