/*
 * Logs any error thrown by the device-setting request, with its stack trace; nothing else reacts
 * to it.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog

class DeviceSettingErrorCallback(
    private val fragment: HomeFragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        RcLog.logErrorWithThrowable(fragment.TAG, "[deviceSetting][onError]", it)
    }
}
