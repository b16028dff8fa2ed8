package com.prirarex.rainbowstone.bean

/**
 * 定位点：纬度、经度与城市编码（地址提示按城市限定）
 */
data class LatLngBean(val latitude: Double, val longitude: Double, val cityCode: String?)
