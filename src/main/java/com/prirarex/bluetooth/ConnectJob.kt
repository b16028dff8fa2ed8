/*
 * Connects to one address once neither a scan nor a write is running. Scanning and writeBusy are
 * combined into a ready flag, which also cancels any scan, and each flag goes to a fresh
 * ReconnectJob.
 */
package com.prirarex.bluetooth

import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.log.RcLog as AppLog

internal class ConnectJob(private val address: String) {
    suspend fun run(combineScope: CoroutineScope) {
        AppLog.logDebug("BleManager", "[connectJob]address:$address")
        combine(
            BleRepository.scanning,
            BleManager.writeBusy
        ) { scanning, writing ->
            ConnectFlagsJob.invokeFlags(scanning, writing)
        }.collectLatest { ready ->
            ReconnectJob(combineScope, address).invokeReady(ready)
        }
    }
}
