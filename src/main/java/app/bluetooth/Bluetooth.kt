package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context

/** Whether the phone's Bluetooth adapter is on. */
fun isBluetoothEnabled(context: Context): Boolean =
    context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

object BluetoothStateController {
    /** Turns the adapter on or off; false when there is no adapter or the system refuses. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun setBluetoothState(context: Context, enabled: Boolean): Boolean {
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter ?: return false
        return if (enabled) adapter.enable() else adapter.disable()
    }
}
