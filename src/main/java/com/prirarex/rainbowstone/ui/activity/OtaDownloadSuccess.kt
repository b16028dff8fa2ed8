/*
 * Download success handler: logs the success, then runs DelayedOtaPathSend in the activity's
 * lifecycle scope, which starts the BLE upgrade one second later.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import app.log.RcLog
import kotlinx.coroutines.launch

 class OtaDownloadSuccess(private val activity: DeviceVersionActivity) : (String) -> Unit {
    fun handleSuccess(outFilePath: String) {
        RcLog.logDebug(activity.TAG, "[downloadOtaPackage]success")
        // If the activity is destroyed within that second, the upgrade start is cancelled.
        activity.lifecycleScope.launch {
            DelayedOtaPathSend(outFilePath).resumeLabel()
        }
    }

    override fun invoke(outFilePath: String) {
        handleSuccess(outFilePath)
    }
}
