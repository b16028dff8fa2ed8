/*
 * Passes each home data list emitted by the view model to the fragment, which submits it to the
 * home adapter.
 */
package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.homeDataFlowCollector(fragment: HomeFragment) {
    fragment.deviceViewModel.homeDataListFlow.collectLatest { homeDataList ->
        fragment.homeDataListCollector(homeDataList)
    }
}
