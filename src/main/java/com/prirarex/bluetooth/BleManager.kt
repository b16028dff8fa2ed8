package com.prirarex.bluetooth

import app.dbmodule.DatabaseModule
import app.log.RcLog as AppLog
import app.nfc.repository.NfcRepository
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.f
import kotlinx.coroutines.flow.k
import kotlinx.coroutines.flow.o
import kotlinx.coroutines.runBlocking

/**
 * BleManager：负责 BLE 连接管理。
 */
class BleManager {

    class NfcCardEnableWriter(private val value: Long) {
        suspend operator fun invoke() {
            // 依次同步学习上限与各通道卡片的启用状态
            NfcRepository.learnedMax.emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.LEARNED_MAX))
            NfcRepository.cardEnableStates[0].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_1_ENABLE))
            NfcRepository.cardEnableStates[1].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_2_ENABLE))
            NfcRepository.cardEnableStates[2].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_3_ENABLE))
            // cardEnableStates must hold at least six flows; index n carries card n+1.
            NfcRepository.cardEnableStates[3].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_4_ENABLE))
            NfcRepository.cardEnableStates[4].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_5_ENABLE))
            NfcRepository.cardEnableStates[5].emit(BleProtocol.hasProperty(value, BleProtocol.NfcProperty.CARD_6_ENABLE))
        }
    }

    class DisconnectJob {
        fun run() {
            AppLog.logDebug("BleManager", "[disconnectJob]start")
            otaJob?.cancel()
            outQueue.clear()
            mtuJob?.cancel()
            reconnectJob?.cancel()
            pollJob?.cancel()
            rssiJob?.cancel()
            servicesJob?.cancel()
            bondJob?.cancel()
            // runBlocking blocks the calling thread until the GATT teardown finishes, about 1.5 s
            // when a GATT is open.
            runBlocking { DisconnectGattTask().run() }
        }
    }

    class DisconnectGattTask {
        suspend fun run() {
            // Any earlier verify poll is cancelled before a new one is assigned, so only one runs;
            // a disconnect failure is swallowed.
            if (gattCallback != null) {
                verifyJob?.cancel()
                verifyJob = createPollJob(Dispatchers.IO)
                runCatching {
                    bluetoothGatt?.disconnect()
                }
                // 回调仍在时只断开连接，不做后续清理
                return
            }
            // The local copy keeps the device address usable for the offline record after
            // bluetoothGatt is cleared.
            val gatt = bluetoothGatt
            if (gatt != null) {
                AppLog.logDebug("BleManager", "[disconnectJob]device:" + gatt.device.address)
                runCatching {
                    gatt.disconnect()
                }
                delay(500)
                runCatching {
                    gatt.close()
                }
                delay(500)
                DatabaseModule.setDeviceOffline(gatt.device.address, "ble")
            }
            // Reached even when no GATT was open, so state always ends IDLE with writeBusy
            // released.
            bluetoothGatt = null
            delay(500)
            BleRepository.connectState.value = ConnectState.IDLE
            writeBusy.value = false
            AppLog.logDebug("BleManager", "[disconnectJob]complete")
        }
    }

    class DisconnectTimeoutTask {
        suspend fun run() {
            AppLog.logDebug("BleManager", "[disconnectTimeout]ready")
            // State becomes DISCONNECTED only after one second; cancelling within that window
            // leaves it unchanged.
            delay(1000)
            AppLog.logDebug("BleManager", "[disconnectTimeout]do")
            BleRepository.connectState.value = ConnectState.DISCONNECTED
        }
    }

    class DiscoverServicesTask {
        suspend fun run() {
            // State is set even when bluetoothGatt is null; discovery then never starts.
            BleRepository.connectState.value = ConnectState.SERVICE_DISCOVERING
            bluetoothGatt?.let {
                delay(500)
                it.discoverServices()
            }
        }

    }

    class InitStateObserver {
        suspend fun run() {
            // Only a null address is acted on; non-null values are ignored.
            BleRepository.connectedAddress.k().f {
                when (it) {
                    null ->
                        BleRepository.connectState.value = ConnectState.DISCONNECTING
                }
            }
        }
    }

    class InitPermissionObserver {
        suspend fun run() {
            // Overrides whatever connection state is current.
            BleRepository.bluetoothEnabled.o().f { connected ->
                when (connected) {
                    true ->
                        BleRepository.connectState.value = ConnectState.IDLE
                    false ->
                        BleRepository.connectState.value = ConnectState.UNAVAILABLE
                }
            }
        }
    }

}
