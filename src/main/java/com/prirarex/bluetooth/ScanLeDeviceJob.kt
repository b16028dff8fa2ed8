/*
 * Runs one BLE scan with no filters in low-latency mode for 60 seconds, clearing old results first
 * and keeping isScanning true while it runs. Cancellation or any error stops the scan and resets
 * the flag, and onCancelled runs only on cancellation. onSuccess also runs when no
 * BluetoothManager or scanner is found.
 */
package com.prirarex.bluetooth

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.core.content.ContextCompat
import app.log.RcLog as Logger
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal suspend fun scanLeDeviceJob(
    context: Context,
    onCancelled: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) = runCatching {
    BleRepository.clearScanResults()
    val bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager::class.java)
        ?: return@runCatching null
    BleManager.bluetoothLeScanner = bluetoothManager.adapter.bluetoothLeScanner
    BleManager.bluetoothLeScanner?.run {
        startScan(
            listOf(
                // 要扫描返回的 scanFilter 操作结果.
                // 如果 filters 是 null 或为空，将会收到所有远程 Bluetooth LE 设备的广播。
            ),
            ScanSettings.Builder()
                // 表示以高功耗的模式进行扫描
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(),
            BleManager.scanCallback
        )
        BleRepository.isScanning.value = true
        // 限制 60 秒
        delay(60000)
        BleManager.stopScan()
        BleRepository.isScanning.value = false
    }
}.onFailure {
    Logger.w("BleManager", "[scanLeDevice][onFailure]", it)
    BleManager.stopScan()
    BleRepository.isScanning.value = false
    // runCatching catches the cancellation instead of rethrowing it, so the caller learns of it
    // only through onCancelled.
    if (it is CancellationException) {
        onCancelled?.invoke()
    }
}.onSuccess {
    onSuccess?.invoke()
}
