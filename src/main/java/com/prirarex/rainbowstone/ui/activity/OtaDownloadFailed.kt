/*
 * OTA download failure handler: logs the failure message, shows a localized network-failure toast
 * instead of that message, then lets the activity react through onDownloadFailed.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import repository.LanguageRepository

 class OtaDownloadFailed(private val activity: DeviceVersionActivity) : (String) -> Unit {
    fun handleFailure(message: String) {
        RcLog.logDebug(activity.TAG, "[downloadOtaPackage]${message}")
        activity.showActivityToastOnMain(LanguageRepository.formatResource(R.string.ota_fail_network))
        activity.onDownloadFailed()
    }

    /**
     * Lets this handler be passed as a String callback.
     */
    override fun invoke(message: String) {
        handleFailure(message)
    }
}
