/*
 * Pushes each new scan result set into the search list. The list is hidden while empty, the
 * pull-to-refresh spinner stops once any device appears, and the adapter receives a List copy.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.core.view.isInvisible
import com.prirarex.bluetooth.bean.ModeInfoImage

internal class ScanListObserver(private val activity: AddDeviceActivity) {
    suspend fun scanList(scanList: Set<ModeInfoImage>) {
        // isInvisible keeps the view's layout space, so the surrounding layout does not shift when
        // results go from zero to some.
        activity.viewBinding.recyclerView.isInvisible = scanList.isEmpty()
        // An empty set leaves the spinner running, so a refresh stays in progress until at least
        // one device is found.
        if (scanList.isNotEmpty()) {
            activity.viewBinding.let {
                // 停止刷新动画
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
        // toList keeps the set's iteration order, and an empty set still clears the adapter's
        // rows.
        activity.searchAdapter.submitList(scanList.toList())
    }
}
