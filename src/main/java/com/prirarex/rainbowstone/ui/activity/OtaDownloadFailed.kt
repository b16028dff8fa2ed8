package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain

 class OtaDownloadFailed(private val activity: DeviceVersionActivity) : (String) -> Unit {
    fun handleFailure(message: String) {
        RcLog.logDebug(activity.getTag(), "[downloadOtaPackage]${message}")
        // The toast always shows the network-failure text. The raw message only goes to the log.
        activity.showActivityToastOnMain(activity.getStringRes(R.string.ota_fail_network))
        activity.onDownloadFailed()
    }

    override fun invoke(message: String) {
        handleFailure(message)
    }
}
