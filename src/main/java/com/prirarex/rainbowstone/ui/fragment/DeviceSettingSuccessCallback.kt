/*
 * Logs the device-setting success result, which may be null, at debug level and does nothing else.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog

class DeviceSettingSuccessCallback(
    private val fragment: HomeFragment
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        RcLog.logDebug(fragment.TAG, "[deviceSetting][onSuccess]$it")
    }
}
