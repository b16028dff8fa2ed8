/*
 * Waits one second, then passes the downloaded OTA file path to BleManager to start the upgrade.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.BleManager
import kotlinx.coroutines.delay

internal class DelayedOtaPathSend(private val outFilePath: String) {
    suspend fun resumeLabel() {
        delay(1000)
        BleManager.instance.startOtaUpgrade(outFilePath)
    }
}
