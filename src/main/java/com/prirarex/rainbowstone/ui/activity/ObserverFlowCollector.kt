/*
 * Combines Bluetooth, location, scan and connect state into one scan-ready flag that drives the
 * UI. combine emits nothing until all four sources have produced a value, then emits again
 * whenever any one of them changes.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.repository.PhoneStatusRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * 状态变化观察者
 */
internal suspend fun AddDeviceActivity.ObserverFlowCollector() {
    // CombinedStateCollector updates the cards on every combined emission, but the trailing
    // distinctUntilChanged means ScanReadyCollector runs only when the result changes: results
    // true, true, false call it twice.
    val scanReadyFlow =
        combine(
            BleRepository.btEnableFlow().filterNotNull(),
            PhoneStatusRepository.getLocationEnabledFlow().distinctUntilChanged(),
            BleRepository.scanEnableFlow(),
            BleRepository.connectEnableFlow(),
        ) { btEnable, locEnable, scanEnable, connectEnable ->
            CombinedStateCollector(
                btEnable, locEnable, scanEnable, connectEnable
            )
        }.distinctUntilChanged()
    scanReadyFlow.collect { scanReady ->
        ScanReadyCollector(scanReady)
    }
}
