/*
 * Advances connectState from NOTIFICATION_OPENING to NOTIFICATION_OPENED. Any other state is left
 * as it is.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository

internal object OnDescriptorWriteJob {
    suspend fun run() {
        val currentState = BleRepository.connectState.value
        if (currentState == ConnectState.NOTIFICATION_OPENING) {
            BleRepository.connectState.value = ConnectState.NOTIFICATION_OPENED
        }
    }
}
