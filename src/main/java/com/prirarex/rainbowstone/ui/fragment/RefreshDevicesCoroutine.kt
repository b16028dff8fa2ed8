/*
 * Fetches device info and then polls online status, one after the other in the caller's coroutine.
 */
package com.prirarex.rainbowstone.ui.fragment

class RefreshDevicesCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun refresh() {
        fragment.deviceViewModel.fetchDeviceInfo()
        fragment.deviceViewModel.pollOnlineStatus()
    }
}
