/*
 * Failure handler for the remove-device request. It logs the code and message, shows a fixed
 * localized delete-error toast, and cancels the pending connect job with the reason "remove
 * device". The code and message reach only the log.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import kotlinx.coroutines.cancel
import repository.LanguageRepository
import app.log.RcLog as AppLog

internal class RemoveDeviceErrorCallback(private val activity: AddDeviceActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        AppLog.logDebug(activity.TAG, "[deviceRegister] errorCode: $errorCode errorMsg: $errorMsg")
        activity.showActivityToastOnMain(LanguageRepository.formatResource(R.string.tip_upload_delete_device_error))
        // 取消异步连接
        val reason = "remove device"
        // The reason string becomes the message of the CancellationException that the job
        // receives.
        activity.connectJob?.cancel(reason)
    }
}
