package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.log.RcLog as AppLog

internal class DeviceRegisterCallback(private val activity: AddDeviceActivity) : (Boolean?) -> Unit {
    override fun invoke(isOperateSuccess: Boolean?) {
        AppLog.logDebug(activity.TAG, "[deviceRegister]$isOperateSuccess")
        // Only a registration the server reports done finishes; false or null takes the failure path.
        if (isOperateSuccess != true) return DeviceRegisterErrorCallback(activity)(null, null)
        activity.lifecycleScope.launch { DeviceRegisterFinisher(activity).run() }
    }
}
