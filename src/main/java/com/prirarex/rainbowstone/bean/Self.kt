/*
 * Immutable record that carries its bound devices as a list of DeviceBindEntity values.
 */
package com.prirarex.rainbowstone.bean

/**
 * Only status is numeric, and sysSetting and userSetting are kept as plain strings.
 */
data class Self(
    val createTime: String,
    val deviceBindEntityList: List<DeviceBindEntity>,
    val deviceName: String,
    val id: String,
    val pid: String,
    val productCode: String,
    val productName: String,
    val sn: String,
    val status: Int,
    val sysSetting: String,
    val uid: String,
    val updateTime: String,
    val userName: String,
    val userSetting: String
)
