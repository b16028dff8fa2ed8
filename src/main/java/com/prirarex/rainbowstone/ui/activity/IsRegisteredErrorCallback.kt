/*
 * Error handler for the is-registered query. It logs the throwable with its stack trace and
 * cancels any running connect job.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog as AppLog

internal class IsRegisteredErrorCallback(private val activity: AddDeviceActivity) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLog.logErrorWithThrowable(activity.TAG, "[isRegistered]", throwable)
        // 取消异步超时
        activity.connectJob?.cancel()
    }
}
