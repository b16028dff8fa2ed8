/*
 * Wraps the platform Bluetooth adapter to read and change its power state, and to check whether a
 * device with a given MAC address is paired or connected. getBluetoothState throws when there is
 * no default adapter, and isBluetoothOpen catches that and answers false. Address matches are
 * exact string comparisons, so the MAC must use the same letter case that the adapter reports.
 */
package com.prirarex.bluetooth.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Desc: 蓝牙相关工具类
 */
object BlueToothUtils {
    private const val TAG = "BlueToothUtils"

    @Throws(Exception::class)
    fun getBluetoothState(): Int {
        // Returns a BluetoothAdapter STATE_* code such as STATE_ON; a null default adapter falls
        // through to the throw below.
        BluetoothAdapter.getDefaultAdapter()?.let {
            return it.state
        } ?: run {
            throw Exception("bluetooth device not found!")
        }
    }

    fun isBluetoothOpen(): Boolean {
        try {
            val bluetoothStateCode = getBluetoothState()
            // STATE_TURNING_ON counts as open, so this answers true while the radio is still
            // starting; STATE_TURNING_OFF counts as closed.
            if (bluetoothStateCode == BluetoothAdapter.STATE_ON
                || bluetoothStateCode == BluetoothAdapter.STATE_TURNING_ON
            ) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun setBluetooth(context: Context, enable: Boolean): Boolean {
        val bluetoothManager =
            ContextCompat.getSystemService(context, BluetoothManager::class.java)
        bluetoothManager?.adapter?.let { adapter ->
            return if (enable && !adapter.isEnabled) {
                adapter.enable()
            } else if (!enable && adapter.isEnabled) {
                adapter.disable()
            } else {
                false
            }
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun getPairDevices(): MutableSet<BluetoothDevice>? {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter?.bondedDevices
    }

    /**
     * A null set (no adapter) and an empty set both give false.
     */
    fun isDevicePaired(address: String): Boolean {
        getPairDevices()?.let {
            if(it.isEmpty()) {
                return false
            }
            for (device in it) {
                if (device.address == address) {
                    return true
                }
            }
            return false
        } ?: run {
            return false
        }
    }

    @SuppressLint("MissingPermission")
    fun isDeviceConnected(macAddress: String): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Calls the adapter's connection-state method through reflection. Only if it reports
        // STATE_CONNECTED does it search the bonded devices for the MAC, so an unbonded device
        // always gives false. Any exception from reflection or a null adapter is printed and gives
        // false.
        try {
            // Hidden API, reached through reflection
            val method = BluetoothAdapter::class.java.getDeclaredMethod("getConnectionState");
            method.isAccessible = true
            val state = method.invoke(adapter) as Int
            if (state == BluetoothAdapter.STATE_CONNECTED) {
                val set = adapter.bondedDevices
                for (device in set) {
                    if (macAddress == device.address) {
                        val isConnectedMethod = BluetoothDevice::class.java.getDeclaredMethod("isConnected");
                        method.isAccessible = true
                        return isConnectedMethod.invoke(device) as Boolean
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun isDeviceConnected(context: Context, macAddress: String) : Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Asks the manager for the connected devices under profile id 8 and compares each address
        // exactly.
        for (device in bluetoothManager.getConnectedDevices(8)) {
            if (macAddress == device.address) {
                return true
            }
        }
        return false
    }
}
