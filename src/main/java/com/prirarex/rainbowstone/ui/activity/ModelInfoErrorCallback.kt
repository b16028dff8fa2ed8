/*
 * Failure handler for the model-info request. It only logs the error code and message and triggers
 * nothing else.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog as AppLog

internal class ModelInfoErrorCallback(private val activity: AddDeviceActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        AppLog.logDebug(activity.TAG, "modelInfo errorCode: $errorCode errorMsg: $errorMsg")
    }
}
