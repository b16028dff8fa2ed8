package com.prirarex.rainbowstone.ui.fragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import r4.t0_2

class RefreshAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        MainScope().launch(
            t0_2.b()
        ) {
            refreshDevices(fragment)
        }

        // launch returns at once, so the spinner is cleared before refreshDevices finishes.
        fragment.binding.content.refreshLayout.isRefreshing = false
    }
}
