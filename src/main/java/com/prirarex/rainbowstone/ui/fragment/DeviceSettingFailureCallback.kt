/*
 * Logs a failed device-setting reply's code and message at debug level, without showing anything
 * to the user.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog

class DeviceSettingFailureCallback(
    private val fragment: HomeFragment
) : (Int?, String?) -> Unit {
    override fun invoke(it1: Int?, it2: String?) {
        RcLog.logDebug(fragment.TAG, "[deviceSetting][onFailed]errorCode: $it1, errorMsg: $it2")
    }
}
