/*
 * Suspends while the fragment's command view model requests the GPS location for the device's MAC
 * and pid.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.bean.GpsBean
import com.prirarex.rainbowstone.retrofit.ApiResponse
import app.device.DeviceBean

suspend fun fetchGps(fragment: HomeFragment, device: DeviceBean) : ApiResponse<GpsBean> {
    return fragment.commandViewModel.getGpsLocation(device.macAddress, device.pid)
}
