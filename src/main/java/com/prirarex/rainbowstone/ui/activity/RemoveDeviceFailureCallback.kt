/*
 * Exception handler for the remove-device request. It logs the throwable and cancels any pending
 * connect job with the reason "remove device", without showing a toast.
 */
package com.prirarex.rainbowstone.ui.activity

import kotlinx.coroutines.cancel
import app.log.RcLog as AppLog

internal class RemoveDeviceFailureCallback(private val activity: AddDeviceActivity) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLog.logErrorWithThrowable(activity.TAG, "[deviceRegister]", throwable)
        // 取消异步连接
        val reason = "remove device"
        activity.connectJob?.cancel(reason)
    }
}
