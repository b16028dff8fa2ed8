/*
 * Drives an OTA firmware update as a state machine over AppManager.otaState, and collectLatest
 * cancels the work for the previous state when a new state arrives. The steps are entering OTA,
 * then calculating the package count and sending the file length, then upgrading by sending the
 * packages followed by a CRC16 of the whole file. FAIL or SUCCESS cancels the scope, which ends
 * collection.
 */
package com.prirarex.bluetooth

import app.log.RcLog as Logger
import app.nfc.repository.AppManager
import com.prirarex.extension.toHex
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.bluetooth.protocol.BleProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import kotlin.math.ceil

internal suspend fun CoroutineScope.otaUpgradeCollector(file: File) = AppManager.otaState.collectLatest { otaState ->
    Logger.d("BleManager", "[otaUpgrade]state:$otaState")
    when (otaState) {
        OtaState.IDLE -> {
            AppManager.otaProgress.value = 0
            BleManager.otaJob?.cancel()
        }
        OtaState.ENTERING -> BleManager.sendCommand(
            cmd = BleProtocol.Cmd.ENTER_OTA_REQUEST.value,
            data = byteArrayOf()
        )
        OtaState.CALCULATING -> {
            // 计算 packageCount
            BleManager.packageCount = ceil(file.length().toFloat() / BleProtocol.packageSize).toInt()
            Logger.d("BleManager", "[otaUpgrade]packageCount:${BleManager.packageCount}")
            Logger.d(
                "BleManager",
                "[otaUpgrade]packageCountHex:${BleProtocol.intToBytes(BleManager.packageCount, 4).toHex()}"
            )
            BleManager.sendCommand(
                cmd = BleProtocol.Cmd.OTA_UPGRADE.value,
                data = byteArrayOf() + BleProtocol.longToBytes(file.length(), 4)
            )
        }
        OtaState.UPGRADING -> withContext(Dispatchers.IO) {
            runCatching {
                // Starts the CRC16 at 0xFFFF.
                var crc = byteArrayOf(-1, -1)
                // 升级
                FileInputStream(file).run {
                    var index = 0
                    while (available() > 0) {
                        // Leaves early if the state has moved on, so no further packages go out.
                        if (AppManager.otaState.value != OtaState.UPGRADING) {
                            break
                        }
                        // A fresh buffer is made on each pass, so on the last, short read the
                        // unread tail stays zero and the full packageSize array is still sent.
                        val data = ByteArray(BleProtocol.packageSize)
                        read(data)
                        BleManager.sendOtaPackage(index++, data)
                    }
                    close()
                }
                if (AppManager.otaState.value == OtaState.UPGRADING) {
                    // 重新读取文件, 计算校验值
                    FileInputStream(file).run {
                        var dataLength = file.length()
                        while (dataLength > 0) {
                            // Blocks are sized to the bytes that remain, so the CRC covers exactly
                            // the file bytes with no padding.
                            val data = if (dataLength >= 1024) ByteArray(1024) else ByteArray(dataLength.toInt())
                            dataLength -= read(data)
                            crc = BleProtocol.crc16(data, crc)
                        }
                        close()
                    }
                    BleManager.sendCommand(
                        cmd = BleProtocol.Cmd.OTA_UPGRADE.value,
                        data = byteArrayOf() + crc
                    )
                }
            }.onFailure {
                it.printStackTrace()
                // Any exception from reading or sending moves the state to FAIL, which cancels
                // this collector.
                AppManager.otaState.value = OtaState.FAIL
            }
        }
        OtaState.FAIL,
        OtaState.SUCCESS -> cancel()
        else -> {}
    }
}
