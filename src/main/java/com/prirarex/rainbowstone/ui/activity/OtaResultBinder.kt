/*
 * Wires the OTA-info query's result callbacks to this activity. A success publishes the OTA info
 * to the shared repository channel. Failures and errors are logged and shown to the user as
 * toasts.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.retrofit.ResultBuilder
import kotlinx.coroutines.MainScope
import app.log.RcLog
import repository.DevicesRepository

class OtaResultBinder(
    private val activity: BikeInfoActivity,
) {
    fun bindCallbacks(builder: ResultBuilder<OtaInfo>) {
        builder.setOnSuccess {
            RcLog.d(activity.TAG, "[queryOtaInfo][onSuccess] otaInfo:$it")
            // A null success payload is skipped, so nothing is emitted.
            it?.let { otaInfo ->
                // invalid OTA info is emitted as null
                (if (otaInfo.isValid()) {
                    otaInfo
                } else {
                    null
                })
                    .let { result ->
                        emitToFlow(
                            MainScope(),
                            DevicesRepository.otaChannel,
                            result
                        )
                    }
            }
        }

        builder.setOnFailed { status, message ->
            RcLog.d(activity.TAG, "[queryOtaInfo][onFailed] errorCode: $status errorMsg: $message")
            // The HTTP status is mapped to user-facing text through HttpErrorCode before it is
            // shown.
            activity.showActivityToastOnMain(
                HttpErrorCode.transform(status)
            )
        }

        builder.setOnError { throwable ->
            RcLog.e(
                activity.TAG,
                "[queryOtaInfo][onError]",
                throwable
            )
            // Errors without a message are only logged, and no toast is shown.
            throwable.message?.let {
                activity.showActivityToastOnMain(
                    it
                )
            }
        }
    }
}
