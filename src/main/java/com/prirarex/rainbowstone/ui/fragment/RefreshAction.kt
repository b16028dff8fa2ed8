/*
 * Starts a device refresh on the IO dispatcher in the view's lifecycle scope and clears the swipe
 * indicator at once, without waiting for the refresh.
 */
package com.prirarex.rainbowstone.ui.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RefreshAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.IO
        ) {
            RefreshDevicesCoroutine(fragment).refresh()
        }

        fragment.binding.content.swipeRefresh.isRefreshing = false
    }
}
