package com.prirarex.rainbowstone.ui.activity

import android.view.View

/**
 * 根据各开关状态更新提示卡片，返回是否可以扫描
 */
internal fun AddDeviceActivity.CombinedStateCollector(
    btEnable: Boolean,
    locEnable: Boolean,
    scanEnable: Boolean,
    connectEnable: Boolean,
): Boolean {
    logObserver()
    if (locEnable) {
        viewBindingOf.cardSecondary.visibility = View.GONE
    } else {
        viewBindingOf.cardSecondary.visibility = View.VISIBLE
    }
    viewBindingOf.toggleOne.isChecked = btEnable
    // layoutOne shows only when Bluetooth is off and connectEnable is true.
    if (!btEnable && connectEnable) {
        viewBindingOf.layoutOne.visibility = View.VISIBLE
    } else {
        viewBindingOf.layoutOne.visibility = View.GONE
    }
    if (scanEnable) {
        viewBindingOf.cardPrimary.visibility = View.GONE
    } else {
        viewBindingOf.cardPrimary.visibility = View.VISIBLE
    }
    // connectEnable is not part of the result; scanning is ready only when the other three flags
    // are all true.
    return btEnable && locEnable && scanEnable
}
