/*
 * Handles each emitted device address by logging it and storing it as the activity's selected card
 * number.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog

/**
 * 当前查询设备地址收集逻辑
 */
class CheckedAddressObserver(
    private val activity: NFCManagerActivity,
) {
    suspend operator fun invoke(address: String) {
        RcLog.logDebug(activity.TAG, "[collectCheckedAddressFlow]address:$address")
        activity.selectedCardNo = address
    }
}
