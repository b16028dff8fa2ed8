/*
 * Pairs a DataBean with the BluetoothDevice it is sent to.
 */
package com.prirarex.bluetooth.bean

import android.bluetooth.BluetoothDevice

data class SentData(
    val device: BluetoothDevice,
    val dataBean: DataBean,
)
