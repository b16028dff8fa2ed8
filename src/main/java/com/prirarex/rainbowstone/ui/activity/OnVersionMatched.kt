/*
 * Logs the version match result; only a match goes on to the activity's onSoftwareVersionMatched.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog

 class OnVersionMatched(private val activity: DeviceVersionActivity) {
    suspend fun onMatchResult(isMatched: Boolean) {
        RcLog.logDebug(activity.TAG, "[matchSoftwareVersion]match:$isMatched ")
        if (isMatched) {
            activity.onSoftwareVersionMatched()
        }
    }
}
