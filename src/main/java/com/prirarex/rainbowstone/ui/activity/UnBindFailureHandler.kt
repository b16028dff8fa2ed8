/*
 * Handles a failed unbind by logging the raw error code and message, then toasting the text that
 * HttpErrorCode maps from the code.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import app.log.RcLog

class UnBindFailureHandler(private val activity: BikeSharedUserInfoActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, msg: String?) {
        RcLog.logDebug(activity.TAG, "deviceUnBind errorCode: $errorCode errorMsg: $msg")
        // The toast text depends only on the code; msg is only logged.
        val errorMsg = HttpErrorCode.transform(errorCode);

        showActivityToastOnMain(activity, errorMsg)
    }
}
