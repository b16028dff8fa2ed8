/*
 * Collects the BLE scan list flow and passes each emitted list, deduplicated into a set, to a new
 * ScanListObserver.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.repository.BleRepository

/**
 * 蓝牙扫描观察者
 */
internal suspend fun AddDeviceActivity.BleObserverCollector() {
    BleRepository.scanListFlow().collect {

        ScanListObserver(this).scanList(it.toSet())
    }
}
