/*
 * Waits until no scan is running and no write is busy, cancelling any active scan job whenever
 * scanning is reported. It then calls connect on the held GATT once and cancels the scope.
 */
package com.prirarex.bluetooth

import app.log.RcLog as Logger
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun CoroutineScope.reconnectCollector() = combine(
    flow = BleRepository.isScanning,
    flow2 = BleManager.writeBusy,
    transform = { scanning, writing ->
        Logger.d("BleManager", "[reconnect]scanning:$scanning, writing:$writing")
        if (scanning) {
            // 正在扫描, 取消
            BleManager.leScanJob?.cancel()
        }
        scanning.not() && writing.not()
    }
).collectLatest { ready ->
    Logger.d("BleManager", "[reconnect]ready:$ready")
    if (ready) {
        BleManager.bluetoothGatt?.connect()
        cancel()
    }
}
