/*
 * Tears down the GATT link by dropping the callback and the gatt, closing the gatt first. It then
 * sets connectState to IDLE or UNAVAILABLE by permission and clears writeBusy.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository
import app.log.RcLog as AppLog

internal object CloseJob {
    suspend fun run() {
        BleManager.gattCallback = null
        BleManager.bluetoothGatt?.let { gatt ->
            AppLog.logDebug("BleManager", "[closeJob]device:" + gatt.device.address)
            // A failing close is swallowed, so the resets below still run.
            runCatching {
                gatt.close()
            }
        }
        BleManager.bluetoothGatt = null
        if (BleManager.isBluetoothPermitted(BleManager.instance)) {
            BleRepository.connectState.value = ConnectState.IDLE
        } else {
            BleRepository.connectState.value = ConnectState.UNAVAILABLE
        }
        BleManager.writeBusy.value = false
    }
}
