/*
 * Merges the repository's device list with its deviceDp list into card items for the swipe dialog
 * picker.
 */
package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.DevicesRepository

internal suspend fun CoroutineScope.combinedDeviceListCollector(fragment: HomeFragment) {
    val devicesRepository = DevicesRepository
    // combine waits until both flows have emitted a first value, then calls mapDeviceItems again
    // whenever either one changes.
    devicesRepository.deviceListFlow.distinctUntilChanged()
        .combine(devicesRepository.deviceDpListFlow.distinctUntilChanged(), fragment::mapDeviceItems)
        .collectLatest { deviceItems ->
            fragment.swipeDialogListCollector(deviceItems)
        }
}
