package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.log.RcLog as AppLog

internal class DeviceRegisterCallback(private val activity: AddDeviceActivity) : (Boolean?) -> Unit {
    override fun invoke(isOperateSuccess: Boolean?) {
        AppLog.logDebug(activity.TAG, "[deviceRegister]$isOperateSuccess")
        // Finishes whatever isOperateSuccess is, even null or false; the value is only logged.
        activity.lifecycleScope.launch { DeviceRegisterFinisher(activity).run() }
    }
}
