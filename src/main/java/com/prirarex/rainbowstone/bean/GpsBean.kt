package com.prirarex.rainbowstone.bean

/**
 * GPS-设备
 *
 * @param coordinate 坐标系
 * @param latitude 纬度
 * @param longitude 经度
 * @param sn SN号
 * @constructor Create empty Gps bean
 */
data class GpsBean constructor(
    var coordinate: String = "WGS-84",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var sn: String = ""
)
