/*
 * Drains the shared outgoing queue over the connection one packet at a time. It first empties the
 * queue and resets the busy flag, restarts the OTA resume job when notifications are open, and
 * moves OTA from ENTERING to CALCULATING. The loop polls a packet only while writeBusy is false
 * and sets it to true before writing, so something else must clear the flag before the next packet
 * goes out.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.RcLog as AppLog
import app.nfc.repository.AppManager

internal suspend fun writeQueueCoroutine(scope: CoroutineScope) {
    BleManager.outQueue.clear()
    BleManager.writeBusy.value = false

    if (BleRepository.connectState.value == ConnectState.NOTIFICATION_OPENED) {
        // The previous resume job is cancelled before it is replaced, so two do not run side by
        // side.
        BleManager.otaResumeJob?.cancel()
        BleManager.otaResumeJob = BleManager.createOtaJob(MainScope())
    }

    if (AppManager.otaState.value == OtaState.ENTERING) {
        AppManager.otaState.value = OtaState.CALCULATING
    }

    while (scope.isActive) {
        while (scope.isActive && BleManager.outQueue.isNotEmpty()) {
            // 在业务需要时返回的地方
            if (BleRepository.connectState.value!! < ConnectState.CONNECTED) {
                AppLog.logDebug("BleManager", "[writeQueueJob]returned of connectState:${BleRepository.connectState.value}")
                return
            }
            if (!BleManager.writeBusy.value!! && BleManager.outQueue.isNotEmpty()) {
                BleManager.writeBusy.value = true
                BleManager.outQueue.poll()?.let {
                    BleManager.writeBytes(it)
                }
            }
        }
        delay(20)
    }
}
