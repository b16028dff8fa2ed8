package com.prirarex.rainbowstone.bean

/**
 * 设备操作-》实例
 *
 * @param actionIcon 操作icon
 * @param actionName 操作名称
 * @param actionClass 操作class
 */
data class HomeActionBean constructor(
    val actionIcon: Int,
    val actionName: String,
    val actionClass: Class<*>
)
