/*
 * Forwards device check states from the repository to the home fragment's handler.
 */
package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import repository.DevicesRepository

internal suspend fun CoroutineScope.checkDevicesFlowCollector(fragment: HomeFragment) {
    // Null states and repeated equal states are dropped, and collectLatest cancels an unfinished
    // handler call when a newer state arrives.
    DevicesRepository.checkDevicesFlow.filterNotNull().distinctUntilChanged().collectLatest { checkDevicesFlow ->
        fragment.checkDevicesStateCollector(checkDevicesFlow)
    }
}
