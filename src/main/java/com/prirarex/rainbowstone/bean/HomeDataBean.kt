package com.prirarex.rainbowstone.bean

/**
 * 首页数据
 *
 * @param homeDeviceDataBean 设备信息
 * @param homeSwitchBeans 开关列表
 * @param homeBannerBeans Banner列表
 * @param homeActionBeans 操作列表
 * @constructor Create empty Home data bean
 */
data class HomeDataBean(
    var id: Long = 0,
    var homeDeviceDataBean: HomeDeviceDataBean? = null,
    var homeSwitchBeans: MutableList<HomeSwitchBean>? = arrayListOf(),
    var homeBannerBeans: MutableList<HomeBannerBean>? = arrayListOf(),
    var homeActionBeans: MutableList<HomeActionBean>? = arrayListOf(),
)
