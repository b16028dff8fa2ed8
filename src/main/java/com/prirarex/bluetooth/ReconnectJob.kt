/*
 * Opens the GATT connection when ConnectJob reports ready, then cancels combineScope.
 */
package com.prirarex.bluetooth

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.log.RcLog as AppLog

internal class ReconnectJob(
    private val combineScope: CoroutineScope,
    private val address: String,
) {
    @SuppressLint("MissingPermission")
    fun invokeReady(ready: Boolean) {
        AppLog.logDebug("BleManager", "[connectJob]ready:$ready")
        if (ready) {
            // If bluetoothManager is null nothing connects, but the scope below is still
            // cancelled.
            BleManager.bluetoothManager?.let { manager ->
                val targetDevice = manager.adapter.getRemoteDevice(address)
                AppLog.logDebug("BleManager", "[reconnect]targetDevice: $targetDevice")
                val context = BleManager.contextRef?.get()
                if (targetDevice != null && context != null) {
                    // An existing callback is reused. A new BluetoothGattCB is made only when none
                    // is set.
                    if (BleManager.gattCallback == null) {
                        BleManager.gattCallback = BleManager.BluetoothGattCB()
                    }
                    // With autoConnect true, the system connects whenever the device becomes
                    // available.
                    BleManager.bluetoothGatt =
                        targetDevice.connectGatt(context, true, BleManager.gattCallback)
                } else {
                    AppLog.logError("BleManager", "[connectJob]targetDevice not found or context is null")
                }
            }
            // This runs for every ready flag, including the branches that skipped connecting.
            combineScope.cancel()
        }
    }
}
