/*
 * Collects the repository's device list flow and passes each emitted list to observeDevices;
 * collectLatest cancels an unfinished handler when a newer list arrives.
 */
package com.prirarex.rainbowstone.ui.activity

import app.device.DeviceBean
import kotlinx.coroutines.flow.collectLatest
import repository.DevicesRepository

/**
 * 设备数据监听
 */
suspend fun BikeAddShareActivity.observeAllDevices() {
    DevicesRepository.instance.deviceListFlow.collectLatest { deviceList: List<DeviceBean> ->
        observeDevices(deviceList)
    }
}
