/*
 * Runs a BLE connection state machine over the statuses in BleRepository.bleStatusFlow. Each
 * status's connectState selects a reaction: cancel and restart a BleManager job, arm a timeout,
 * write a follow-up state into BleRepository.connectStateFlow, or record the device as online or
 * offline in DatabaseModule. The jobs, the GATT handle, writeBusy and connectedAddress are shared
 * fields of BleManager, read and replaced here in place. The cases run in connect order from IDLE
 * to VERIFIED, then the teardown, permission, availability and error cases.
 */
package com.prirarex.bluetooth

import android.os.Build
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import app.dbmodule.DatabaseModule
import com.prirarex.extension.emitFlow as emitValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.log.RcLog

/**
 * Keeps no state of its own: every job, flag and handle it touches lives in BleManager or
 * BleRepository, so any instance acts on the same shared fields. collectBleStatusFlow suspends
 * inside collect, which returns only when the upstream flow completes or the calling coroutine is
 * cancelled.
 */
internal class ConnectStateCollector {
    /** 采集底层状态并驱动内部 Job 生命周期 */
    suspend fun collectBleStatusFlow() {
        // Each status update cancels the running timeout first, so at most one timeout job is
        // active and it always belongs to the latest state.
        // The pid is not the state machine's input: its arrival must not re-run the VERIFIED step.
        BleRepository.bleStatusFlow.distinctUntilChangedBy { it.copy(pid = null) }.collect { bleStatus ->
                    RcLog.logDebug("BleManager", "[collectBleStatusFlow]bleStatus:$bleStatus")
                    BleManager.timeoutJob?.cancel()
                    // 已记录的设备与本次状态中的设备不同
                    val isDifferentDevice =
                        BleManager.connectedAddress?.let { it != bleStatus.address } ?: false
                    when (bleStatus.connectState) {
                        ConnectState.IDLE -> {
                            // Branch order decides the result: a null address stops all connection
                            // jobs, then missing permission wins over connecting, and only a
                            // pending disconnectTimeoutJob together with an existing gatt picks
                            // RECONNECTING over a fresh CONNECTING.
                            val address = bleStatus.address
                            if (address == null) {
                                RcLog.logDebug("BleManager", "No device need to connect.")
                                // 未连接
                                BleManager.decodeJob?.cancel()
                                BleManager.connectGattJob?.cancel()
                                BleManager.reconnectJob?.cancel()
                                BleManager.disconnectJob?.cancel()
                                BleManager.enableNotificationJob?.cancel()
                                BleManager.otaJob?.cancel()
                            } else if (!bleStatus.hasConnectPermission) {
                                RcLog.logDebug("BleManager", "No permission to connect.")
                                // 没有链接权限
                                BleRepository.connectStateFlow.value = ConnectState.ERROR_NO_CONNECT_PERMISSION
                            } else if (BleManager.disconnectTimeoutJob != null && BleManager.bluetoothGatt != null) {
                                // 已有连接对象, 重新连接
                                BleRepository.connectStateFlow.value = ConnectState.RECONNECTING
                            } else {
                                // 开始连接
                                BleRepository.connectStateFlow.value = ConnectState.CONNECTING
                            }
                        }

                        // Every start call below gets a new MainScope(); only the returned job is
                        // stored, so cancelling that job is the only handle later code has on it.
                        ConnectState.RECONNECTING -> {
                            if (isDifferentDevice) {
                                BleRepository.connectStateFlow.value = ConnectState.DISCONNECTING
                            } else {
                                // 重新连接
                                BleManager.reconnectJob?.cancel()
                                BleManager.reconnectJob = BleManager.startReconnectJob(MainScope())
                            }
                        }

                        ConnectState.CONNECTING -> {
                            if (isDifferentDevice) {
                                // 设备变化, 关闭连接
                                BleRepository.connectStateFlow.value = ConnectState.DISCONNECTING
                            } else {
                                // 正在连接
                                bleStatus.address
                                    ?.let {
                                        // 开始连接
                                        BleManager.connectGattJob?.cancel()
                                        // A null status address starts no GATT connection and
                                        // leaves the state unchanged.
                                        BleManager.connectGattJob = BleManager.startConnectGattJob(MainScope(), it)
                                    }
                            }
                        }

                        // Unlike its neighbouring states, CONNECTED does not check
                        // isDifferentDevice before starting service discovery.
                        ConnectState.CONNECTED -> {
                            // 正常为连接状态
                            BleManager.discoverServicesJob?.cancel()
                            BleManager.discoverServicesJob = BleManager.startDiscoverServicesJob(MainScope())
                        }

                        // The waiting states (SERVICE_DISCOVERING 3000 ms, NOTIFICATION_OPENING
                        // 2000 ms, VERIFYING 3000 ms) only arm a timeout; the cancel at the top of
                        // the collector removes it as soon as a distinct status arrives, so it
                        // lives on only while the state stays unchanged.
                        ConnectState.SERVICE_DISCOVERING -> {
                            // 检查服务
                            BleManager.timeoutJob = BleManager.startTimeoutJob(MainScope(), 3000L)
                        }

                        ConnectState.SERVICE_DISCOVERED -> {
                            // 服务检查通过
                            if (isDifferentDevice) {
                                BleRepository.connectStateFlow.value = ConnectState.DISCONNECTING
                            } else {
                                BleManager.enableNotificationJob?.cancel()
                                BleManager.enableNotificationJob = BleManager.startEnableNotificationJob(MainScope())
                            }
                        }

                        ConnectState.NOTIFICATION_OPENING -> {
                            // 开启Notification
                            BleManager.timeoutJob = BleManager.startTimeoutJob(MainScope(), 2000L)
                        }

                        // The MTU request adds 3 bytes for the ATT opcode and handle header, so
                        // one write can carry a full protocol packet; if getMaxPacketSize()
                        // returned 244, the requested MTU would be 247. setPreferredPhy exists
                        // only from API 26, hence the version check.
                        ConnectState.NOTIFICATION_OPENED -> {
                            // 开启Notification完成
                            if (isDifferentDevice) {
                                BleRepository.connectStateFlow.value = ConnectState.DISCONNECTING
                            } else {
                                // 设置高速通道
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // 设置优先使用2Mbps物理信道
                                    BleManager.bluetoothGatt?.setPreferredPhy(
                                        android.bluetooth.BluetoothDevice.PHY_LE_2M_MASK,
                                        android.bluetooth.BluetoothDevice.PHY_LE_2M_MASK,
                                        android.bluetooth.BluetoothDevice.PHY_OPTION_NO_PREFERRED
                                    )
                                }
                                BleManager.bluetoothGatt?.requestMtu(BleProtocol.getMaxPacketSize() + 3)
                            }
                        }

                        ConnectState.VERIFYING -> {
                            // 校验链接
                            BleManager.timeoutJob = BleManager.startTimeoutJob(MainScope(), 3000L)
                        }

                        // With no gatt present, neither the online mark nor the write job happens;
                        // the write job runs in BleManager.scope rather than a fresh MainScope.
                        ConnectState.VERIFIED -> {
                            // 校验链接通过
                            if (isDifferentDevice) {
                                BleRepository.connectStateFlow.value = ConnectState.DISCONNECTING
                            } else {
                                BleManager.bluetoothGatt?.let {
                                    DatabaseModule.setDeviceOnline(it.device.address, "ble")
                                    BleManager.writeJob?.cancel()
                                    BleManager.writeJob = BleManager.createWriteJob(BleManager.scope)
                                }
                            }
                        }

                        // CLOSING and DISCONNECTING each replace their single job, cancelling the
                        // previous one so two close or disconnect sequences never overlap.
                        ConnectState.CLOSING -> {
                            // 开始取消连接
                            BleManager.closeJob?.cancel()
                            BleManager.closeJob = BleManager.startCloseJob(MainScope())
                        }

                        ConnectState.DISCONNECTING -> {
                            // 正在取消连接
                            BleManager.disconnectJob?.cancel()
                            BleManager.disconnectJob = BleManager.startDisconnectJob(MainScope())
                        }

                        // The lambda captures gatt before bluetoothGatt is set to null further
                        // down, so the IO coroutine still has the device address; the launch is
                        // not awaited and may finish after the state has moved on.
                        ConnectState.DISCONNECTED -> {
                            BleManager.bluetoothGatt?.let { gatt ->
                                MainScope().launch(Dispatchers.IO) {
                                    val statusList = DatabaseModule.getCheckStatuses(gatt.device.address)
                                    // 仅当最近一次的在线方式为 ble 时才标记离线
                                    if (statusList.size > 0 && statusList[0].onlineType == "ble") {
                                        DatabaseModule.setDeviceOffline(gatt.device.address, "ble")
                                    }
                                }
                            }
                            // The delays suspend the collector itself, so for up to about 1000 ms
                            // no further status is handled; runCatching keeps a throwing
                            // disconnect or close from skipping the reset of bluetoothGatt and
                            // writeBusy.
                            if (BleManager.writeBusy.value) {
                                // 写入过程中断开: 关闭 gatt 并重置 writeBusy
                                val gatt = BleManager.bluetoothGatt
                                if (gatt != null) {
                                    RcLog.logDebug("BleManager", "disconnected when writing")
                                    runCatching { gatt.disconnect() }
                                    delay(500)
                                    runCatching { gatt.close() }
                                }
                                BleManager.bluetoothGatt = null
                                delay(500)
                                BleManager.writeBusy.value = false
                            }
                            emitValue(MainScope(), BleRepository.connectedDeviceFlow, null)
                            // This uses the same decision order as the IDLE case; a changed device
                            // or a false shouldReconnect() ends in CLOSING instead.
                            if (!isDifferentDevice && BleManager.shouldReconnect()) {
                                if (!bleStatus.hasConnectPermission) {
                                    RcLog.logDebug("BleManager", "No permission to connect.")
                                    BleRepository.connectStateFlow.value = ConnectState.ERROR_NO_CONNECT_PERMISSION
                                } else if (BleManager.disconnectTimeoutJob != null && BleManager.bluetoothGatt != null) {
                                    BleRepository.connectStateFlow.value = ConnectState.RECONNECTING
                                } else {
                                    BleRepository.connectStateFlow.value = ConnectState.CONNECTING
                                }
                            } else {
                                BleRepository.connectStateFlow.value = ConnectState.CLOSING
                            }
                        }

                        // Once permission is granted, the state returns to IDLE; while it is still
                        // missing, the connection jobs stay stopped.
                        ConnectState.ERROR_NO_CONNECT_PERMISSION -> {
                            if (bleStatus.hasConnectPermission) {
                                BleRepository.connectStateFlow.value = ConnectState.IDLE
                            } else {
                                BleManager.timeoutJob?.cancel()
                                BleManager.decodeJob?.cancel()
                                BleManager.connectGattJob?.cancel()
                                BleManager.reconnectJob?.cancel()
                                BleManager.disconnectJob?.cancel()
                                BleManager.enableNotificationJob?.cancel()
                                BleManager.otaJob?.cancel()
                            }
                        }

                        // Unlike DISCONNECTED, the offline mark here is unconditional and runs on
                        // the collector's own thread, and close follows disconnect without a
                        // delay; bluetoothGatt and writeBusy are reset even when no gatt existed.
                        ConnectState.UNAVAILABLE -> {
                            // 蓝牙不可用
                            BleManager.timeoutJob?.cancel()
                            BleManager.decodeJob?.cancel()
                            BleManager.connectGattJob?.cancel()
                            BleManager.reconnectJob?.cancel()
                            BleManager.disconnectJob?.cancel()
                            BleManager.enableNotificationJob?.cancel()
                            BleManager.otaJob?.cancel()
                            BleManager.bluetoothGatt?.let {
                                DatabaseModule.setDeviceOffline(it.device.address, "ble")
                                it.disconnect()
                                it.close()
                            }
                            BleManager.bluetoothGatt = null
                            BleManager.writeBusy.value = false
                        }

                        // 校验失败
                        ConnectState.VERIFY_ERROR -> {
                            // VERIFY_ERROR and ERROR_PROTOCOL_VERSION_TOO_LOW stop the same jobs
                            // but keep the gatt and writeBusy and write no follow-up state, so the
                            // state holds until another status arrives.
                            BleManager.timeoutJob?.cancel()
                            BleManager.decodeJob?.cancel()
                            BleManager.connectGattJob?.cancel()
                            BleManager.reconnectJob?.cancel()
                            BleManager.disconnectJob?.cancel()
                            BleManager.enableNotificationJob?.cancel()
                            BleManager.otaJob?.cancel()
                        }

                        // 设备协议过低
                        ConnectState.ERROR_PROTOCOL_VERSION_TOO_LOW -> {
                            BleManager.timeoutJob?.cancel()
                            BleManager.decodeJob?.cancel()
                            BleManager.connectGattJob?.cancel()
                            BleManager.reconnectJob?.cancel()
                            BleManager.disconnectJob?.cancel()
                            BleManager.enableNotificationJob?.cancel()
                            BleManager.otaJob?.cancel()
                        }

                        else -> Unit
                    }
        }
    }
}
