/*
 * Describes a device bound to a user and keyed by MAC address. The nested cloud-status class
 * carries the same fields except isOnline, isChecked, the BLE key and the model name.
 */
package com.prirarex.database.data

/**
 * Only createTime and isChecked are var, so these two can change after construction; bleSecretKey
 * and productModelName default to null.
 */
data class DeviceBean(
    val macAddress: String,  // 设备MAC地址
    val userId: String,      // 用户Id
    val isOnline: Boolean,
    val deviceName: String,

    var createTime: Long,      // 创建时间

    var isChecked: Boolean,

    val isShared: Boolean,
    val isSyncedToIot: Boolean,
    val pid: String,
    val bleSecretKey: String? = null,
    val productModelName: String? = null
) {
    /**
     * 设备云状态
     */
    data class DeviceCloudStatus(
        val macAddress: String,
        val userId: String,
        val deviceName: String,
        var createTime: Long,      // 创建时间
        val isShared: Boolean,
        val isSyncedToIot: Boolean,
        val pid: String,
    )
}
