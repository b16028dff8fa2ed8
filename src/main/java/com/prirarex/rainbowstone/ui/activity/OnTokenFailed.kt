/*
 * Token failure handler: logs the returned code and message, then shows the text HttpErrorCode
 * maps from the code as a toast; the server message is only logged.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode

 class OnTokenFailed(private val activity: DeviceVersionActivity) : (Int?, String?) -> Unit {
    override operator fun invoke(code: Int?, msg: String?) {
        RcLog.logDebug(activity.TAG, "[getToken][onFailed] errorCode: $code errorMsg: $msg")
        activity.showActivityToastOnMain(HttpErrorCode.transform(code))
    }
}
