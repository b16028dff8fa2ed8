/*
 * Sets the Bluetooth switch once from BlueToothUtils.isBluetoothOpen and does not observe later
 * changes.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.utils.BlueToothUtils

internal suspend fun AddDeviceActivity.BluetoothStateCollector() {
    viewBinding.switchButton1.isChecked = BlueToothUtils.isBluetoothOpen()
}
