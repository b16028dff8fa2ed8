/*
 * Configures a result builder for a GPS request. A non-null location is stored on the fragment,
 * and a failure is logged and shown as a toast with the error code's mapped message.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.bean.GpsBean
import com.prirarex.rainbowstone.ktx.showToast
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.retrofit.ResultBuilder
import app.log.RcLog

class GpsCollector(private val fragment: HomeFragment) : (ResultBuilder<GpsBean>) -> Unit {
    override fun invoke(resultBuilder: ResultBuilder<GpsBean>) {
        resultBuilder.apply {
            onSuccess = { gpsBean ->
                if (gpsBean!=null) {
                    fragment.gpsBean = gpsBean
                }
            }
            onFailed = { errorCode, errorMsg ->
                RcLog.logDebug(
                    fragment.className,
                    "modelInfo errorCode: $errorCode errorMsg: $errorMsg"
                )
                fragment.showToast(HttpErrorCode.transform(errorCode))
            }
        }
    }
}
