/*
 * Feeds the selected device's data-point lists into a fresh DeviceDpListCollector, after
 * NonEmptyListFlow has dropped empty lists. collectLatest cancels a still-running collection when
 * a newer list arrives, and invoke suspends for as long as the repository flow runs.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.device.DeviceDpBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import repository.DevicesRepository

internal class DeviceDpListObserver(private val fragment: HomeFragment) {
    suspend operator fun invoke() {
        val deviceDpListFlow = DevicesRepository.selectedDeviceDpListFlow
        val nonEmptyFlow: Flow<List<DeviceDpBean>> = NonEmptyListFlow(deviceDpListFlow)
        nonEmptyFlow.collectLatest { deviceDpList: List<DeviceDpBean> ->
            DeviceDpListCollector(fragment).invoke(deviceDpList)
        }
    }
}
