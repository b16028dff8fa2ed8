/*
 * Refresh step that runs the fragment's device list sync from Iot.
 */
package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.homeFragmentRefreshCollector(fragment: HomeFragment) {
    fragment.syncDeviceListFromIot()
}
