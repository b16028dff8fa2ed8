/*
 * Watches bond-state broadcasts for one device. When that device reports bonded, it runs the
 * optional callback, unregisters itself and clears BleManager.bondReceiver.
 */
package com.prirarex.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.log.RcLog as AppLog

@SuppressLint("MissingPermission")
internal class BondStateReceiver(
    private val device: BluetoothDevice,
    private val callback: (() -> Unit)?
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.logDebug("BleManager", "[onReceive]action:${intent.action} ")
        when (intent.action) {
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // BOND_NONE is only the fallback for a missing EXTRA_BOND_STATE, so an intent
                // without that extra counts as not bonded.
                val bondState = BluetoothDevice.BOND_NONE
                // From API 33 the typed getParcelableExtra overload is used. Older versions use
                // the deprecated untyped call.
                val receivedDevice =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    } else {
                        intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )
                    }
                AppLog.logDebug("BleManager", "[onReceive]device:$receivedDevice")
                // Devices are matched by address string. Broadcasts for other devices, or with no
                // device extra (null address), are ignored.
                if (receivedDevice?.address != device.address) {
                    AppLog.logDebug("BleManager", "[onReceive]returned: address mismatch")
                    return
                }
                val newBondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, bondState)
                AppLog.logDebug("BleManager", "[onReceive]bondState:$newBondState")
                // Intermediate states such as BOND_BONDING do nothing, so the receiver stays
                // registered until bonding completes.
                if (newBondState == BluetoothDevice.BOND_BONDED) {
                    callback?.invoke()
                    // Unregistering after the first bonded event means the callback runs at most
                    // once for this receiver.
                    context.applicationContext.unregisterReceiver(this)
                    BleManager.bondReceiver = null
                }
            }
            else -> {}
        }
    }
}
