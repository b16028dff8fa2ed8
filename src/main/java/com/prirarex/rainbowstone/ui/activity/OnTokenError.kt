/*
 * Token error handler: logs the throwable under the activity tag, then shows its message as a
 * toast; a null message shows no toast.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain

 class OnTokenError(private val activity: DeviceVersionActivity) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        RcLog.logErrorWithThrowable(activity.TAG, "[getToken][onError]", throwable)
        throwable.message?.let { msg ->
            activity.showActivityToastOnMain(msg)
        }
    }
}
