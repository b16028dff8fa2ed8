/*
 * Logs each download progress value, then displays it through OtaProgressUiUpdate.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import app.log.RcLog
import kotlinx.coroutines.launch

 class OtaProgressCallback(private val activity: DeviceVersionActivity) : (Int) -> Unit {
    fun handleProgress(value: Int) {
        RcLog.logDebug(activity.TAG, "[downloadOtaPackage]progress:${value}")
        // lifecycleScope dispatches on the main thread, so the views are updated there even if
        // progress arrives from another thread.
        activity.lifecycleScope.launch {
            OtaProgressUiUpdate(activity, value).resumeLabel()
        }
    }

    override fun invoke(value: Int) {
        handleProgress(value)
    }
}
