/*
 * Exposes the checked device and its data-point values as reactive streams built from database
 * observations, limited to the signed-in account by matching each row's userId against the
 * account's mobile. Most flows combine the account flow with the checked-device and data-point
 * tables, so a change in any of them makes them emit again. With no account or no checked device
 * they fall back to an empty list, null or false. The init block watches the two version flows
 * together with the online flag and asks BleManager for a version that is still missing. LiveData
 * and shared flows hold selection, upgrade, OTA and check events for callers to read and write.
 */
package repository

import androidx.lifecycle.MutableLiveData
import com.prirarex.bluetooth.BleManager
import com.prirarex.database.bean.CheckDevicesFlow
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.CheckDevices
import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.UpgradeEntity
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import app.device.DeviceDpBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object DevicesRepository {

    /**
     * Backing store for both accessors below, which return this same instance, so a value set
     * through either is seen by every observer.
     */
    private val selectedMac = MutableLiveData<String>()

    fun getSelectedMacLiveData(): MutableLiveData<String> {
        return selectedMac
    }

    // Call forms used by the screens
    val instance: DevicesRepository get() = this

    /**
     * Without this JvmName, the property getter would have the same JVM signature as
     * getSelectedMacLiveData() above and the two would clash.
     */
    @get:JvmName("selectedMacLiveData")
    val selectedMacLiveData: MutableLiveData<String> get() = selectedMac

    /**
     * Getter-backed flows like this one, deviceMacFlow, deviceFlow and connectStateFlow return a
     * new DAO flow on each access and are not filtered by account.
     */
    val checkDevicesFlow: Flow<CheckDevicesFlow?>
        get() = DatabaseModule.database.deviceDao().observeCheckedSummary()

    /**
     * 设备列表数据源
     */
    val deviceListFlow: Flow<List<DeviceBean>> =
        combine(AccountRepository.accountInfoFlow, DatabaseModule.database.deviceDao().observeAllDevices()) { t1: AccountInfo?, t2: List<DeviceBean> ->
            t1?.let { userInfoBean ->
                t2.filter { it.userId == userInfoBean.mobile }
            } ?: ArrayList<DeviceBean>()
        }

    /**
     * 设备指标数据源
     */
    val deviceDpListFlow: Flow<List<DeviceDpBean>> =
        combine(AccountRepository.accountInfoFlow, DatabaseModule.database.deviceDpDao().observeAllDevices()) { t1: AccountInfo?, t2: List<DeviceDpBean> ->
            t1?.let { userInfoBean ->
                t2.filter { it.userId == userInfoBean.mobile }
            } ?: ArrayList<DeviceDpBean>()
        }

    /**
     * 已选择的设备指标数据
     */
    val selectedDeviceDpListFlow: Flow<List<DeviceDpBean>> =
        combine(
            AccountRepository.accountInfoFlow,
            DatabaseModule.database.deviceDao().observeCheckedDevice(),
            DatabaseModule.database.deviceDpDao().observeAllDevices()
        ) { t1: AccountInfo?, t2: DeviceBean?, t3: List<DeviceDpBean> ->
            t1?.let { userInfoBean ->
                t2?.let { deviceBean ->
                    t3.filter {
                        // Both tests are needed, because a row with the same MAC stored under
                        // another account must be dropped. If no device is checked, the inner let
                        // yields null and the elvis turns it into an empty list.
                        it.userId == userInfoBean.mobile && it.macAddress == deviceBean.macAddress
                    }
                }
            } ?: ArrayList<DeviceDpBean>()
        }

    /**
     * 获取当前设备蓝牙版本
     */
    val btSoftwareVersionFlow: Flow<String?> =
        combine(
            AccountRepository.accountInfoFlow,
            DatabaseModule.database.deviceDao().observeCheckedDevice(),
            DatabaseModule.database.deviceDpDao().observeAllDevices()
        ) { t1: AccountInfo?, t2: DeviceBean?, t3: List<DeviceDpBean> ->
            t1?.let { userInfoBean ->
                t2?.let { deviceBean ->
                    var version: String? = null
                    // find keeps only the first matching row, so if there are duplicate rows the
                    // DAO's order decides which one wins.
                    val deviceDpBean = t3.find {
                        it.userId == userInfoBean.mobile && it.macAddress == deviceBean.macAddress && it.dpId == DeviceDpId.BT_SOFTWARE_VERSION.value
                    }
                    deviceDpBean?.let {
                        // An empty value counts as absent, so version stays null and the init
                        // watcher will query the device again.
                        if (it.dpValue.isNotEmpty()) {
                            version = it.dpValue
                        }
                    }
                    // The result is null when there is no account, no checked device, no matching
                    // row, or only an empty value. The watcher treats all of these cases the same
                    // way.
                    version
                }
            }
        }

    /**
     * This is a one-shot read, not a flow, and unlike the combined flows it does not filter by
     * account.
     */
    fun getPhysicalExamination(mac: String): String? =
        DatabaseModule.database.deviceDpDao()
            .getDpValue(mac, DeviceDpId.PHYSICAL_EXAMINATION.value)

    val deviceMacFlow: Flow<String?>
        get() = DatabaseModule.database.deviceDao().observeCheckedMacAddress()

    // The checked device's catSN (carSN column), which the OTA query sends as sn
    val serialNumberFlow: Flow<String?>
        get() = DatabaseModule.database.deviceDao().observeCheckedDevice().map { it?.serialNumber }

    /**
     * 获取当前设备硬件版本
     */
    val btHardwareVersionFlow: Flow<String?> =
        combine(
            AccountRepository.accountInfoFlow,
            DatabaseModule.database.deviceDao().observeCheckedDevice(),
            DatabaseModule.database.deviceDpDao().observeAllDevices()
        ) { t1: AccountInfo?, t2: DeviceBean?, t3: List<DeviceDpBean> ->
            t1?.let { userInfoBean ->
                t2?.let { deviceBean ->
                    var version: String? = null
                    // Same lookup as the software version, but keyed on the hardware-version dpId.
                    val deviceDpBean = t3.find {
                        it.userId == userInfoBean.mobile && it.macAddress == deviceBean.macAddress && it.dpId == DeviceDpId.BT_HARDWARE_VERSION.value
                    }
                    deviceDpBean?.let {
                        if (it.dpValue.isNotEmpty()) {
                            version = it.dpValue
                        }
                    }
                    version
                }
            }
        }

    val deviceFlow: Flow<DeviceBean?>
        get() = DatabaseModule.database.deviceDao().observeCheckedDevice()

    val connectStateFlow: Flow<Boolean?>
        get() = DatabaseModule.database.deviceDao().observeCheckedOnline()

    val upgradeLiveData = MutableLiveData<UpgradeEntity>()

    /**
     * 获取是否已开锁
     */
    val unlockStateFlow: Flow<Boolean> =
        combine(
            AccountRepository.accountInfoFlow,
            DatabaseModule.database.deviceDao().observeCheckedDevice(),
            DatabaseModule.database.deviceDpDao().observeAllDevices()
        ) { t1: AccountInfo?, t2: DeviceBean?, t3: List<DeviceDpBean> ->
            var state = false
            // state starts as false, so having no account, no device or no LOCK row all read as
            // locked.
            t1?.let { userInfoBean ->
                t2?.let { deviceBean ->
                    val deviceDpBean = t3.find {
                        it.userId == userInfoBean.mobile && it.macAddress == deviceBean.macAddress && it.dpId == DeviceDpId.LOCK.value
                    }
                    deviceDpBean?.let {
                        // Only the exact string "1" means unlocked. For example, "01" or "true"
                        // would give false.
                        state = it.dpValue == "1"
                    }
                }
            }
            state
        }

    /**
     * 设备升级事件 shared flow
     */
    val otaChannel = MutableSharedFlow<OtaInfo?>(1)

    var mode = "ble"

    var lineType = 1

    /**
     * With a replay of 1, a collector that subscribes late still gets the most recent CheckDevices
     * value.
     */
    val checkDevicesChannel = MutableSharedFlow<CheckDevices>(1)

    init {
        // Query a version from the device while the state flag is set and no version is stored yet
        MainScope().launch {
            // Worked case: the device goes online while no version is stored, so the value is true
            // and a query is sent. Once the reply is stored the version is no longer null, so the
            // value turns false. The trailing distinctUntilChanged means database re-emissions
            // that keep the value at true do not repeat the query.
            combine(btSoftwareVersionFlow.distinctUntilChanged(), connectStateFlow) { version, state ->
                        state != null && state && version == null
                    }.distinctUntilChanged().collect {
                if (it) {
                    BleManager.querySoftwareVersion()
                }
            }
        }

        // Each MainScope here is not kept anywhere, so nothing can cancel it. Both collectors run
        // for as long as this object lives.
        MainScope().launch {
            combine(btHardwareVersionFlow.distinctUntilChanged(), connectStateFlow) { version, state ->
                        state != null && state && version == null
                    }.distinctUntilChanged().collect {
                if (it) {
                    BleManager.queryHardwareVersion()
                }
            }
        }
    }

}
