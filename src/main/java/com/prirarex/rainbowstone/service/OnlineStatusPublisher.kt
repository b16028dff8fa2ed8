/*
 * Reports the service's serial number as online through the Bluetooth manager's data-point call.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.bluetooth.BleManager

class OnlineStatusPublisher(private val service: ForegroundService) {

    fun publish() {
        BleManager.reportDataPoint(
            service.sn,
            "onlineStatus",
            "online"
        )
    }
}
