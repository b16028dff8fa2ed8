/*
 * Shows the first checked device from the list in the name and icon views.
 */
package com.prirarex.rainbowstone.ui.activity

import app.device.DeviceBean
import app.log.RcLog
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader

/**
 * 设备列表数据监听
 */
fun BikeAddShareActivity.observeDevices(devices: List<DeviceBean>) {
    RcLog.logDebug(TAG, "[allDevicesLiveData] observe")
    binding.run {
        //选中设备的展示
        val curDevices = devices.filter { it.isChecked }
        // With no device checked, the views keep their previous content.
        if (curDevices.isNotEmpty()) {
            val data = curDevices[0]
            mtvDeviceName.text = data.deviceName
            // The icon is keyed by MAC address.
            ImageLoader.getInstance().load(ivDeviceIcon, data.macAddress)
        }
    }
}
