/*
 * Exposes per-account views of stored devices and their data points as flows, each recomputed
 * whenever the account or the underlying database tables change. Most flows combine the account
 * flow with DAO flows, keep only rows whose userId equals the account's mobile, and fall back to
 * an empty list, null or false when no account or no selected device is present. The
 * selected-device flows narrow further by MAC address and pick single data points such as the
 * software version, hardware version and lock state. When the object is first initialised, its
 * init block starts two collectors on a main scope that send BLE version queries while the device
 * is online and a version is still unknown.
 */
package com.prirarex.rainbowstone.repository

import androidx.lifecycle.MutableLiveData
import com.prirarex.bluetooth.BleManager
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.database.data.DeviceBean
import com.prirarex.database.data.DeviceDpBean
import com.prirarex.database.di.DatabaseModule
import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.UpgradeEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

object DevicesRepository {

    private const val TAG = "DevicesRepository"

    /**
     * While signed out this emits an empty list; otherwise only devices whose userId equals the
     * account's mobile pass.
     */
    val deviceListFlow: Flow<List<DeviceBean>> = combine(
        AccountRepository.accountFlow,
        DatabaseModule.db.deviceDao.queryDeviceListFlow()
    ) { account, deviceList ->
        if (account == null) {
            arrayListOf()
        } else {
            deviceList.filter {
                it.userId == account.mobile
            }
        }
    }

    val deviceDpListFlow: Flow<List<DeviceDpBean>> = combine(
        AccountRepository.accountFlow,
        DatabaseModule.db.deviceDpDao.queryDeviceDpListFlow()
    ) { accountInfo, deviceDpList ->
        if (accountInfo == null) {
            arrayListOf()
        } else {
            deviceDpList.filter {
                it.userId == accountInfo.mobile
            }
        }
    }

    /**
     * Both an account and a selected device are required; if either is null the result is an empty
     * list, even when data point rows exist.
     */
    val selectedDeviceDpListFlow: Flow<List<DeviceDpBean>> = combine(
        AccountRepository.accountFlow,
        DatabaseModule.db.deviceDao.getSelectedDeviceFlow(),
        DatabaseModule.db.deviceDpDao.queryDeviceDpListFlow()
    ) { account, selectedDevice, deviceDpList ->
        if (account != null && selectedDevice != null) {
            deviceDpList.filter {
                it.userId == account.mobile && it.macAddress == selectedDevice.macAddress
            }
        } else {
            arrayListOf()
        }

    }

    val btSoftwareVersionFLow =
        combine(
            AccountRepository.accountFlow,
            DatabaseModule.db.deviceDao.getSelectedDeviceFlow(),
            DatabaseModule.db.deviceDpDao.queryDeviceDpListFlow()
        ) { account, selectedDevice, deviceDpList ->
            if (account != null && selectedDevice != null) {
                val findFirst = deviceDpList.firstOrNull {
                    it.userId == account.mobile &&
                            it.macAddress == selectedDevice.macAddress &&
                            it.dpId == DeviceDpId.BT_SOFTWARE_VERSION.value
                }
                // An empty dpValue is treated like a missing row, so both map to null; for
                // example, a row whose dpValue is "" makes this emit null, which the init
                // collector reads as an unknown version.
                if (findFirst?.dpValue?.isNotEmpty() == true) {
                    findFirst.dpValue
                } else {
                    null
                }
            } else {
                null
            }
        }

    val btHardwareVersionFLow =
        combine(
            AccountRepository.accountFlow,
            DatabaseModule.db.deviceDao.getSelectedDeviceFlow(),
            DatabaseModule.db.deviceDpDao.queryDeviceDpListFlow()
        ) { account, selectedDevice, deviceDpList ->
            if (account != null && selectedDevice != null) {
                val findFirst = deviceDpList.firstOrNull {
                    it.userId == account.mobile &&
                            it.macAddress == selectedDevice.macAddress &&
                            it.dpId == DeviceDpId.BT_HARDWARE_VERSION.value
                }
                if (findFirst?.dpValue?.isNotEmpty() == true) {
                    findFirst.dpValue
                } else {
                    null
                }
            } else {
                null
            }
        }

    val unlockStateFlow = combine(
        AccountRepository.accountFlow,
        DatabaseModule.db.deviceDao.getSelectedDeviceFlow(),
        DatabaseModule.db.deviceDpDao.queryDeviceDpListFlow()
    ) { account, selectedDevice, deviceDpList ->
        if (account != null && selectedDevice != null) {
            val findFirst = deviceDpList.firstOrNull {
                it.userId == account.mobile &&
                        it.macAddress == selectedDevice.macAddress &&
                        it.dpId == DeviceDpId.LOCK.value
            }
            // Only the exact string "1" gives true; a missing row, a null value or any other
            // string gives false.
            findFirst?.dpValue == "1"
        } else {
            false
        }
    }

    /**
     * These getters call the DAO on every access, so each read returns a fresh flow rather than a
     * shared one.
     */
    val checkedDeviceFlow: Flow<DeviceBean?>
        get() = DatabaseModule.db.deviceDao.getSelectedDeviceFlow()

    val checkedAddressFlow: Flow<String>
        get() = DatabaseModule.db.deviceDao.checkedAddressFLow()

    val onlineFlow: Flow<Boolean?>
        get() = DatabaseModule.db.deviceDao.onlineFLow()

    var currentCheckedAddressLiveData = MutableLiveData<String>()

    var versionBeanData = MutableLiveData<UpgradeEntity>()

    /**
     * A replay of 1 means a new collector immediately receives the most recent OtaInfo emitted.
     */
    val bluetoothModuleOtaFlow = MutableSharedFlow<OtaInfo>(1)

    init {
        // Ask the device for its versions while it is online and they are still unknown
        MainScope().launch {
            // The inner distinctUntilChanged drops repeated versions caused by unrelated data
            // point updates, and the outer one stops the query from repeating while the condition
            // stays true. For example, online true with a null version emits true once and sends
            // one query; a stored version turns it false; going offline and back online with the
            // version still null emits true again and queries again.
            combine(
                btSoftwareVersionFLow.distinctUntilChanged(),
                onlineFlow
            ) { softwareVersion, online ->
                online == true && softwareVersion == null
            }.distinctUntilChanged().collectLatest {
                if (it) {
                    BleManager.querySoftwareVersion()
                }
            }
        }

        // The same gating as above, applied to the hardware version.
        MainScope().launch {
            combine(
                btHardwareVersionFLow.distinctUntilChanged(),
                onlineFlow
            ) { hardwareVersion, online ->
                online == true && hardwareVersion == null
            }.distinctUntilChanged().collectLatest {
                if (it) {
                    BleManager.queryHardwareVersion()
                }
            }
        }
    }
}
