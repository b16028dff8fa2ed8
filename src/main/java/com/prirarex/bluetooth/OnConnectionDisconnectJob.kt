package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository

internal object OnConnectionDisconnectJob {
    suspend fun run() {
        // Only reports state; the gatt is closed separately by CloseJob.
        BleRepository.connectState.value = ConnectState.DISCONNECTED
    }
}
