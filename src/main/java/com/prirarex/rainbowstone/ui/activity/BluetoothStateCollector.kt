package com.prirarex.rainbowstone.ui.activity

import util.AppConfig

internal suspend fun AddDeviceActivity.BluetoothStateCollector() {
    // Reads the state once; later changes reach toggleOne through CombinedStateCollector.
    viewBindingOf.toggleOne.isChecked = AppConfig.isBluetoothEnabled(this)
}
