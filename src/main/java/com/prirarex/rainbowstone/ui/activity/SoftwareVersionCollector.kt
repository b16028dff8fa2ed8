/*
 * Shows each new value of the Bluetooth software version flow in the activity's version text and
 * logs it.
 */
package com.prirarex.rainbowstone.ui.activity

import app.log.RcLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import repository.DevicesRepository

class SoftwareVersionCollector(private val activity: DeviceVersionActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        DevicesRepository.btSoftwareVersionFlow.collectLatest {
            RcLog.logDebug(activity.TAG, "[collectSoftwareVersion]softwareVersion:$it ")
            // A null version is shown as "-".
            activity.binding.layoutOtaInfo.deviceVersionText.text = it ?: "-"
        }
    }
}
