/*
 * Sends each non-null, changed device MAC from the repository to a SelectedItemCollector for the
 * fragment.
 */
package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import repository.DevicesRepository

internal suspend fun CoroutineScope.selectedItemFlowCollector(fragment: HomeFragment) {
    val selectedMacFlow = DevicesRepository.deviceMacFlow.filterNotNull().distinctUntilChanged()
    // Plain collect handles every MAC in order, unlike the collectLatest used by the other
    // collectors.
    selectedMacFlow.collect(SelectedItemCollector(fragment))
}
