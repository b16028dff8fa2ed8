/*
 * Maps the Bluetooth, location, scan and connect flags onto the hint cards and the switch, then
 * returns whether scanning may start. The result is true only when Bluetooth, location and scan
 * are all enabled, so connectEnable affects layout1 and nothing else.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import app.log.RcLog

/**
 * 根据各开关状态更新提示卡片，返回是否可以扫描
 */
internal fun AddDeviceActivity.CombinedStateCollector(
    btEnable: Boolean,
    locEnable: Boolean,
    scanEnable: Boolean,
    connectEnable: Boolean,
): Boolean {
    RcLog.d(TAG, "[observer]bt:$btEnable loc:$locEnable scan:$scanEnable connect:$connectEnable")
    if (locEnable) {
        viewBinding.cardView2.visibility = View.GONE
    } else {
        viewBinding.cardView2.visibility = View.VISIBLE
    }
    viewBinding.switchButton1.isChecked = btEnable
    // layout1 is shown only when Bluetooth is off and connect is enabled: bt=false with
    // connect=true shows it, and bt=true hides it whatever connect is.
    if (!btEnable && connectEnable) {
        viewBinding.layout1.visibility = View.VISIBLE
    } else {
        viewBinding.layout1.visibility = View.GONE
    }
    if (scanEnable) {
        viewBinding.cardView1.visibility = View.GONE
    } else {
        viewBinding.cardView1.visibility = View.VISIBLE
    }
    return btEnable && locEnable && scanEnable
}
