/*
 * Passes a successful OTA query result to DevicesRepository.otaChannel. A null result emits
 * nothing, and info that fails isValid is emitted as null. A new MainScope is created for each
 * call.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.ktx.emitToFlow
import kotlinx.coroutines.MainScope
import app.log.RcLog as AppLog
import repository.DevicesRepository

object OtaSuccessHandler : Function1<OtaInfo?, Unit> {
    override fun invoke(otaInfo: OtaInfo?) {
        AppLog.logDebug("ForegroundService","[queryOtaInfo][onSuccess] otaInfo:$otaInfo")
        otaInfo?.let {
            MainScope().emitToFlow(
                DevicesRepository.otaChannel,
                if (it.isValid()) it else null
            )
        }

    }
}
