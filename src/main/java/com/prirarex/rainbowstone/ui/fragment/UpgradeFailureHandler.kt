/*
 * Failure callback for the upgrade check. It logs the code and message, then shows a toast with
 * the text HttpErrorCode.transform returns for the code, which may be null.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.ktx.toast
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import app.log.RcLog as AppLog

internal class UpgradeFailureHandler(private val fragment: HomeFragment) : Function2<Int?, String?, Unit> {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        AppLog.logDebug(fragment.TAG, "modelInfo errorCode: $errorCode errorMsg: $errorMsg")
        fragment.context.toast(HttpErrorCode.transform(errorCode))
    }
}
