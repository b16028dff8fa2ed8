/*
 * Builds the callbacks for the OTA query result. Success goes to OtaSuccessHandler. A failure
 * shows a toast with HttpErrorCode.transform of the error code. A thrown error is logged, and its
 * message is shown only when it is not null.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.ktx.showToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.retrofit.ResultBuilder
import app.log.RcLog as AppLog

class OtaCollectBlock(private val service: ForegroundService) : Function1<ResultBuilder<OtaInfo>, Unit> {
    override fun invoke(builder: ResultBuilder<OtaInfo>) {
        builder.setOnSuccess(OtaSuccessHandler)
        builder.setOnFailed{ errorCode, errorMsg ->
            AppLog.logDebug("ForegroundService","[queryOtaInfo][onFailed] errorCode: $errorCode errorMsg: $errorMsg")
            service.showToastOnMain(HttpErrorCode.transform(errorCode))
        }
        builder.setOnError{
            AppLog.logErrorWithThrowable("ForegroundService","[queryOtaInfo][onError]",it)
            it.message?.let { service.showToastOnMain(it) }
        }
    }
}
