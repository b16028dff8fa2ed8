/*
 * Reports the service's serial number as offline through the Bluetooth manager's data-point call.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.bluetooth.BleManager

class OfflineStatusPublisher(private val service: ForegroundService) {

    fun publish() {
        BleManager.reportDataPoint(
            service.sn,
            "onlineStatus",
            "offline"
        )
    }
}
