/*
 * Logs each lock-state value and stores it as the activity's NFC enabled flag, so unlocked means
 * enabled.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog

/**
 * 锁状态流收集逻辑
 */
class LockStateObserver(
    private val activity: NFCManagerActivity,
) {
    suspend operator fun invoke(unlock: Boolean) {
        RcLog.logDebug(activity.TAG, "[collectLockStateFlow]unlock:$unlock")
        activity.nfcEnabled = unlock
    }
}
