/*
 * On scan timeout, stops the refresh spinner and, only if the adapter's list is still empty, shows
 * a dialog whose retry action calls startBleScan again.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.widgets.CenterConfirmDialog

internal suspend fun AddDeviceActivity.ScanTimeoutCollector() {
    viewBinding.swipeRefreshLayout.isRefreshing = false
    if (searchAdapter.currentList.size == 0) {
        CenterConfirmDialog(
            this,
            "搜索超时，未发现设备",
            "请确保蓝牙设备处于待配网状态并在附近",
            4,
            "",
            "再次尝试",
            false,
            RetryScanCallback(this),
        ).show()
    }
}
