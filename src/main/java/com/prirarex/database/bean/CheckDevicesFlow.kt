/*
 * Groups a device's online flag, MAC address, pid and mutable lineType.
 */
package com.prirarex.database.bean

data class CheckDevicesFlow(
    val isOnline: Boolean,
    val macAddress: String,
    val pid: String,
    var lineType: Int)
