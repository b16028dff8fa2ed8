/*
 * Suspends for the given number of milliseconds, then forces the shared connection state to
 * DISCONNECTING and clears the write-busy flag if the connection is still disconnecting,
 * discovering services, opening notifications or verifying.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.delay

/**
 * 超时计时器
 */
internal suspend fun timeoutCoroutine(timeout: Long) {
    // message is built but never logged
    "[timeout]wait $timeout ms "

    delay(timeout)

    val oldState = BleRepository.connectState.value
    val state = ConnectState.DISCONNECTING
    // In any other state the timeout leaves everything unchanged.
    if (oldState == state
        || BleRepository.connectState.value == ConnectState.SERVICE_DISCOVERING
        || BleRepository.connectState.value == ConnectState.NOTIFICATION_OPENING
        || BleRepository.connectState.value == ConnectState.VERIFYING
    ) {
        // message is built but never logged
        "[timeout]do after $timeout ms, connectState:${BleRepository.connectState.value}"
        BleManager.writeBusy.value = false
        BleRepository.connectState.value = state
    }
}
