package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RefreshAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        MainScope().launch(
            Dispatchers.IO
        ) {
            RefreshDevicesCoroutine(fragment).refresh()
        }

        // launch returns at once, so the spinner is cleared before refreshDevices finishes.
        fragment.binding.content.swipeRefresh.isRefreshing = false
    }
}
