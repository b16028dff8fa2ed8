package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository

internal object OnConnectionDisconnectJob {
    suspend fun run() {
        // Only reports state; the gatt is closed separately by CloseJob. The disconnect has come, so
        // the wait for it (DisconnectTimeoutTask) ends: fired later, it would drop the next link.
        BleManager.disconnectTimeoutJob?.cancel()
        BleRepository.connectState.value = ConnectState.DISCONNECTED
    }
}
