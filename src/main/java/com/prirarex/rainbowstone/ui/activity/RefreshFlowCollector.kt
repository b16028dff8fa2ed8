/*
 * Collects the repository's refreshing flow and forwards each value to RefreshCollector.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.repository.BleRepository

internal suspend fun AddDeviceActivity.RefreshFlowCollector() {
    BleRepository.refreshingFlow().collect {
        RefreshCollector(it)
    }
}
