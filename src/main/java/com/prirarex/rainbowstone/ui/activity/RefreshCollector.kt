/*
 * Mirrors the refreshing flag onto the swipe-refresh spinner.
 */
package com.prirarex.rainbowstone.ui.activity

internal suspend fun AddDeviceActivity.RefreshCollector(refreshing: Boolean) {
    viewBinding.swipeRefreshLayout.isRefreshing = refreshing
}
