/*
 * Watches the repository's device-check stream and, for each distinct value, hands the devices to
 * a new topic publisher on the service.
 */
package com.prirarex.rainbowstone.service

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.DevicesRepository

class DeviceCheckFlowCollector(private val service: ForegroundService) {

    suspend fun collect() {
        DevicesRepository.checkDevicesChannel.distinctUntilChanged().collectLatest { devices ->
            DeviceTopicsPublisher(service).publish(devices)
        }
    }
}
