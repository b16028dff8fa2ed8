/*
 * Failure handler for the device registration request. It logs the code and message, shows the
 * toast text that HttpErrorCode derives from the code, and cancels the activity's pending connect
 * job if there is one.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import app.log.RcLog as AppLog

internal class DeviceRegisterErrorCallback(private val activity: AddDeviceActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        AppLog.logDebug(activity.TAG, "[deviceRegister] errorCode: $errorCode errorMsg: $errorMsg")
        activity.showActivityToastOnMain(HttpErrorCode.transform(errorCode))
        // 取消异步连接
        activity.connectJob?.cancel()
    }
}
