package com.prirarex.bluetooth.repository

import android.bluetooth.BluetoothDevice
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.data.BleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The Bluetooth link's state, read by the screens and driven by BleManager. Several names lead
 * to one flow.
 */
object BleRepository {
    val connectStateFlow = MutableStateFlow(ConnectState.IDLE)
    val connectState get() = connectStateFlow
    fun connectStateFlow() = connectStateFlow
    fun connectState() = connectStateFlow

    /** MAC of the device to keep connected (the selected device), null for none. */
    val targetAddress = MutableStateFlow<String?>(null)
    val targetAddressFlow: Flow<String?> get() = targetAddress
    val connectedAddress: Flow<String?> get() = targetAddress
    val bluetoothState: Flow<String?> get() = targetAddress
    fun observeState(): Flow<String?> = targetAddress

    val bluetoothEnabledFlow = MutableStateFlow(false)
    val bluetoothEnabled: Flow<Boolean> get() = bluetoothEnabledFlow
    fun btEnableFlow() = bluetoothEnabledFlow
    fun bluetoothStateFlow() = bluetoothEnabledFlow

    val connectPermissionFlow = MutableStateFlow(false)
    fun connectEnableFlow() = connectPermissionFlow
    val scanPermissionFlow = MutableStateFlow(false)
    fun scanEnableFlow() = scanPermissionFlow

    val isScanning = MutableStateFlow(false)
    val scanning get() = isScanning
    fun scanningState() = isScanning
    fun refreshingFlow() = isScanning

    val connectedDeviceFlow = MutableStateFlow<BluetoothDevice?>(null)
    val devicePidFlow = MutableStateFlow<String?>(null)
    val runningYFlow = MutableStateFlow(false)
    val snFlow = MutableStateFlow<String?>(null)
    val catSnFlow = MutableStateFlow<String?>(null)
    /** The error the bike answered the last failed verification with. */
    val errorMessageFlow = MutableStateFlow<String?>(null)

    /** A new value on each change of state, target, pid (read by AddDevice), permission or error message. */
    val bleStatusFlow: Flow<BleStatus> =
        combine(connectStateFlow, targetAddress, devicePidFlow, connectPermissionFlow, errorMessageFlow) { state, address, pid, permitted, error ->
            BleStatus(state, address, pid, permitted, error)
        }

    /** Devices found by the current scan, one per address (sn). */
    private val scanList = MutableStateFlow<List<ModeInfoImage>>(emptyList())
    fun deviceList() = scanList
    fun scanListFlow() = scanList

    fun addDevice(device: ModeInfoImage) {
        scanList.value = scanList.value + device
    }

    fun clearDevices() {
        scanList.value = emptyList()
    }

    fun clearScanResults() = clearDevices()

    /** Replaces the listed device of the same sn with its product info. */
    fun cacheModeInfo(info: ModeInfoImage) {
        scanList.value = scanList.value.map { if (it.sn == info.sn) info else it }
    }
}
