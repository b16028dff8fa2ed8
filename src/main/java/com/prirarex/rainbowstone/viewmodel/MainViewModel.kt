/*
 * Assembles display data and forwards device commands: two dp flows set from outside, the selected
 * device row from the database and three UI lists merge into one four-entry list of HomeDataBean
 * sections. Other methods pass calls straight to BleController and to the device and dp DAOs.
 * Database writes that change state run on Dispatchers.IO in viewModelScope, while the query and
 * bulk-remove helpers and the menu-driven dp seeding run on whatever thread calls them. When a
 * device is added, its row is written before its dp rows, and addDeviceDp with a menu list turns
 * each recognised tag into one or two DeviceDpBean records with default values and JSON label
 * text. The derived flows emit only after each of their sources has emitted at least once.
 */
package com.prirarex.rainbowstone.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prirarex.bluetooth.BleController
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.database.bean.DeviceDpValueType
import com.prirarex.database.data.DeviceBean
import com.prirarex.database.data.DeviceDpBean
import com.prirarex.database.di.DatabaseModule
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.bean.HomeActionBean
import com.prirarex.rainbowstone.bean.HomeBannerBean
import com.prirarex.rainbowstone.bean.HomeDataBean
import com.prirarex.rainbowstone.bean.HomeDeviceDataBean
import com.prirarex.rainbowstone.bean.HomeDeviceDpsBean
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.repository.ApiDeviceRepository
import com.prirarex.rainbowstone.ui.activity.AMapActivity
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivity
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivity
import com.prirarex.rainbowstone.ui.activity.BikeTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own beyond the flows below; all database access goes through
 * DatabaseModule.db.
 */
class MainViewModel : BaseViewModel() {

    /**
     * Created on first use, and within this class only deviceSetting uses it, so the repository is
     * not built until a setting is sent.
     */
    private val repository by lazy { ApiDeviceRepository() }

    /**
     * Set from outside the class; null is allowed and passes unchanged into
     * HomeDeviceDataBean.enduranceDp.
     */
    val enduranceDpFlow = MutableStateFlow<HomeDeviceDpsBean?>(null)

    /**
     * Set from outside the class like enduranceDpFlow; its value ends up in
     * HomeDeviceDataBean.electricityDp.
     */
    val electricityDp = MutableStateFlow<HomeDeviceDpsBean?>(null)

    /**
     * Emits again whenever either dp flow or the selected-device query emits, and emits null while
     * no device is selected, so dp values are dropped until one is. Example: enduranceDpFlow set
     * while the query yields null gives null; once a device row arrives, the result carries its
     * macAddress, isOnline and the latest value of both dp flows.
     */
    val deviceDataFlow: Flow<HomeDeviceDataBean?> =
        combine(
            enduranceDpFlow,
            electricityDp,
            DatabaseModule.db.deviceDao.getSelectedDeviceFlow()
        ) { dp1, dp2, selectedDevice ->
            selectedDevice?.let { device ->
                HomeDeviceDataBean(
                    address = device.macAddress,
                    isOnline = device.isOnline,
                    enduranceDp = dp1,
                    electricityDp = dp2
                )
            }
        }

    /**
     * These flows hold mutable lists, but StateFlow skips a value equal to the current one, so
     * editing the held list in place does not emit; a changed list has to be assigned as a new
     * instance.
     */
    val switchListFlow = MutableStateFlow(mutableListOf<HomeSwitchBean>())
    /**
     * Filled by initData with two entries from getBannerData.
     */
    val bannerListFlow = MutableStateFlow(mutableListOf<HomeBannerBean>())
    /**
     * Filled by initData with the four entries from getActionData.
     */
    val actionListFlow = MutableStateFlow(mutableListOf<HomeActionBean>())

    /**
     * Always yields exactly four entries in the order device, switches, banners, actions, so a
     * consumer can address sections by index; a null or empty source leaves its slot as a default
     * HomeDataBean instead of removing it. Example: device selected, no switches, two banners,
     * four actions gives [device data, default, 2 banners, 4 actions].
     */
    val homeDataListFlow: Flow<List<HomeDataBean>> = combine(
        deviceDataFlow,
        switchListFlow,
        bannerListFlow,
        actionListFlow
    ) { deviceData, switchList, bannerList, actionList ->
        val list = mutableListOf<HomeDataBean>()
        // copy leaves every other field at its default, so each slot carries only its own
        // section's data.
        list.add(HomeDataBean().run { if (deviceData == null) this else copy(deviceData = deviceData) })
        // Nothing in this class assigns switchListFlow, so this slot stays default unless a caller
        // sets it.
        list.add(HomeDataBean().run { if (switchList.isEmpty()) this else copy(switchList = switchList) })
        list.add(HomeDataBean().run { if (bannerList.isEmpty()) this else copy(bannerList = bannerList) })
        list.add(HomeDataBean().run {
            if (actionList.isEmpty()) this else copy(
                actionList = actionList
            )
        })
        list
    }

    /**
     * Until this is called both banner and action lists are empty, so the third and fourth slots
     * of homeDataListFlow hold default entries.
     */
    fun initData(context: Context) {
        bannerListFlow.value = getBannerData()
        // Action titles are read through context.getString here, so they use that context's
        // language at the time of the call.
        actionListFlow.value = getActionData(context)
    }

    /**
     * These BLE commands forward straight to BleController and return its result; nothing here
     * checks a connection or the selected device first.
     */
    fun alarm() = BleController.alarm()

    fun searchDevice() = BleController.searchDevice()

    fun openSeatLock() = BleController.openSeatLock()

    fun fortify() = BleController.fortify()

    fun muteFortify() = BleController.muteFortify()

    fun btBoot() = BleController.btBoot()

    fun btShutdown() = BleController.btShutdown()

    fun closeDoor() = BleController.closeDoor()

    fun openDoor() = BleController.openDoor()

    fun setDataTime() = BleController.setDataTime()

    /**
     * Unlike the other commands, this one returns at once and issues the read later, in a
     * coroutine on Dispatchers.IO after a 100 ms delay; if the ViewModel is cleared during the
     * delay, viewModelScope cancels it and the read is not sent.
     */
    fun readAlarmState() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(100)
            BleController.readAlarmState()
        }
    }

    /**
     * Fire-and-forget: the update runs on Dispatchers.IO and the caller gets no result or error
     * back.
     */
    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDpDao.modifyDeviceDpValue(macAddress, dpId, dpValue)
        }
    }

    /**
     * Same pattern as modifyDeviceDpValue, but the DAO call takes only the mac address and flag,
     * with no dpId.
     */
    fun modifyDeviceDpStatus(macAddress: String, isOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDpDao.modifyDeviceDpStatus(macAddress, isOn)
        }
    }

    /**
     * Writes to the device table rather than the dp table, unlike the two methods above.
     */
    fun modifyDeviceSyncIotStatus(macAddress: String, isOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDao.modifyDeviceSyncIotStatus(macAddress, isOn)
        }
    }

    /**
     * Both DAO calls run in one coroutine, so the second starts only after the first returns; the
     * given address is updated first, then the other devices.
     */
    fun modifyCheckedDevice(macAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDao.modifyCheckedDevice(macAddress)
            DatabaseModule.db.deviceDao.modifyOtherCheckedDevices(macAddress)
        }
    }

    /**
     * Calls the DAO directly on the caller's thread with no dispatcher switch; the same holds for
     * the helpers down to removeDeviceDpAll.
     */
    fun getDeviceName(macAddress: String) = DatabaseModule.db.deviceDao.getDeviceNameByAddress(macAddress)

    fun getDeviceDps(macAddress: String) =
        DatabaseModule.db.deviceDpDao.queryDevicesDpListByAddress(macAddress)

    fun queryDeviceByAddress(macAddress: String) = DatabaseModule.db.deviceDao.queryDeviceByAddress(macAddress)

    /**
     * Unlike removeDeviceByAddress, this runs synchronously on the caller's thread.
     */
    fun removeDeviceAll() = DatabaseModule.db.deviceDao.removeDeviceAll()

    fun removeDeviceDpAll() = DatabaseModule.db.deviceDpDao.removeDeviceDpAll()

    /**
     * The device row is written before its dp rows, both inside one IO coroutine, so a reader may
     * briefly see the device without its dps.
     */
    fun addDevice(deviceBean: DeviceBean, deviceDps: List<DeviceDpBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDao.insertAndModifyOtherCheckedDevices(deviceBean)
            // Resolves to the private list overload, not the menu-driven one, because the argument
            // is a List<DeviceDpBean>.
            addDeviceDp(deviceDps)
        }
    }

    /**
     * Runs on the calling thread and writes through DatabaseModule.insertOrUpdateDp for each
     * recognised tag; tags with no branch are skipped, and a repeated tag calls insertOrUpdateDp
     * again with the same dpId. Example: tags [carSearch, HIDBind, other] write three beans,
     * SEARCH, BT_PAIR and BINDING_STATUS, and skip other.
     */
    fun addDeviceDp(
        context: Context,
        address: String,
        userId: String,
        pid: String,
        menuList: List<MenuEntity>,
    ) {
        // Tags are compared as whole strings with equals, so they are case-sensitive and must
        // match exactly, e.g. NFC and HIDBind.
        menuList.forEach {
            when (it.tag) {
                "internalMap" -> {
                    // Every bean takes userId, address and pid from the arguments; only dpId,
                    // label, default value, type, unit, stateText and isReproducing differ per
                    // tag. This is the only BOOLEAN dp here seeded with value "1" and
                    // isReproducing false.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.INTERNAL_MAP.value,
                        address = address,
                        name = context.getString(R.string.activity_map_navigation),
                        value = "1",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        pid = pid,
                        isReproducing = false
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "batteryLevel" -> {
                    // Each INT dp in this method carries a unit and uses isReproducing false; here
                    // the default is "100" with unit "%".
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.BATTERY_POWER.value,
                        address = address,
                        name = context.getString(R.string.bi_battery_power),
                        value = "100",
                        valueType = DeviceDpValueType.INT.value,
                        pid = pid,
                        unit = "%",
                        isReproducing = false
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "senselessUnlocking" -> {
                    // Has no stateText, so this boolean dp carries only its name as a label.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.OK_GO_SMART_MODE.value,
                        address = address,
                        name = context.getString(R.string.activity_main_unlocking_without_sense),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "currentVoltage" -> {
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.BATTERY_VOLTAGE.value,
                        address = address,
                        name = context.getString(R.string.activity_main_battery_voltage),
                        value = "0",
                        valueType = DeviceDpValueType.INT.value,
                        pid = pid,
                        unit = "V",
                        isReproducing = false
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "carSearch" -> {
                    // BOOLEAN dps with stateText store a JSON object keyed by the strings "true"
                    // and "false", each mapping to the label text for that state; here true maps
                    // to the mute label and false to the car-hunting label.
                    val stateJson = JsonObject().apply {
                        addProperty("true", context.getString(R.string.activity_main_mute))
                        addProperty("false", context.getString(R.string.activity_main_car_hunting))
                    }
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.SEARCH.value,
                        address = address,
                        name = context.getString(R.string.activity_main_car_hunting),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        stateText = stateJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "openDoor" -> {

                    // Both keys carry the same label, so this dp shows the same text in either
                    // state.
                    val stateJson = JsonObject().apply {
                        addProperty("true", context.getString(R.string.activity_main_open_door))
                        addProperty("false", context.getString(R.string.activity_main_open_door))
                    }
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.DOOR_OPEN.value,
                        address = address,
                        name = context.getString(R.string.activity_main_open_door),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        stateText = stateJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "fortification" -> {

                    val stateJson = JsonObject().apply {
                        addProperty("true", context.getString(R.string.activity_main_unguard))
                        addProperty("false", context.getString(R.string.activity_main_fortification))
                    }
                    // FORTIFY uses the unguard label for true and the fortification label for
                    // false.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.FORTIFY.value,
                        address = address,
                        name = context.getString(R.string.activity_main_fortification),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        stateText = stateJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "antiTheftSensitivity" -> {
                    // ENUM dps keep stateText as a JSON array of {name, value} objects; each value
                    // is the protocol threshold turned into a string.
                    val sensitivityJson = JsonArray()
                    val lowJson = JsonObject().apply {
                        addProperty("name", context.getString(R.string.activity_main_low))
                        addProperty(
                            "value",
                            BleProtocol.VibrationDetectionThreshold.LOW.value.toString()
                        )
                    }
                    val midJson = JsonObject().apply {
                        addProperty("name", context.getString(R.string.activity_main_middle))
                        addProperty(
                            "value",
                            BleProtocol.VibrationDetectionThreshold.MID.value.toString()
                        )
                    }
                    val hightJson = JsonObject().apply {
                        addProperty("name", context.getString(R.string.activity_main_high))
                        addProperty(
                            "value",
                            BleProtocol.VibrationDetectionThreshold.HIGH.value.toString()
                        )
                    }
                    // Insertion order sets the array order: low, mid, high.
                    sensitivityJson.add(lowJson)
                    sensitivityJson.add(midJson)
                    sensitivityJson.add(hightJson)
                    // The default value is the LOW threshold string, so it matches the first array
                    // element.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value,
                        address = address,
                        name = context.getString(R.string.activity_main_immobilizer_sensitivity),
                        value = BleProtocol.VibrationDetectionThreshold.LOW.value.toString(),
                        valueType = DeviceDpValueType.ENUM.value,
                        stateText = sensitivityJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "NFC" -> {
                    // The only ENTER-typed dp in this method; it has no stateText or unit.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.NFC_CARD_MANAGER.value,
                        address = address,
                        name = context.getString(R.string.title_nfc_management),
                        value = "",
                        valueType = DeviceDpValueType.ENTER.value,
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "start" -> {
                    // The "start" tag maps to the LOCK dp; true maps to the unlock label and false
                    // to the lock label.
                    val stateJson = JsonObject().apply {
                        addProperty("true", context.getString(R.string.activity_main_unlock))
                        addProperty("false", context.getString(R.string.activity_main_lock))
                    }
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.LOCK.value,
                        address = address,
                        name = context.getString(R.string.activity_main_lock),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        stateText = stateJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "batteryTemperature" -> {

                }

                "muteArming" -> {

                    // The "muteArming" tag maps to MUTE_FORTIFY, a separate dp from the FORTIFY
                    // one written for "fortification".
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.MUTE_FORTIFY.value,
                        address = address,
                        name = context.getString(R.string.activity_main_silent_fortification),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "sensingDistance" -> {

                    // Same array layout as the sensitivity dp, ordered near, mid, far; the names
                    // lowJson and hightJson are reused here for the near and far entries.
                    val distanceJson = JsonArray()
                    val lowJson = JsonObject().apply {
                        addProperty("name", context.getString(R.string.activity_main_near))
                        addProperty("value", BleProtocol.SenseDistance.NEAR.value.toString())
                    }
                    val midJson = JsonObject().apply {
                        addProperty("name", context.getString(R.string.activity_main_middle))
                        addProperty("value", BleProtocol.SenseDistance.MID.value.toString())
                    }
                    val hightJson = JsonObject().apply {
                        addProperty("name", context.getString(R.string.activity_main_far))
                        addProperty("value", BleProtocol.SenseDistance.FAR.value.toString())
                    }
                    distanceJson.add(lowJson)
                    distanceJson.add(midJson)
                    distanceJson.add(hightJson)
                    // The default value is NEAR's value, matching the first array element.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.SENSE_DISTANCE.value,
                        address = address,
                        name = context.getString(R.string.activity_main_sensing_distance),
                        value = BleProtocol.SenseDistance.NEAR.value.toString(),
                        valueType = DeviceDpValueType.ENUM.value,
                        stateText = distanceJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "automaticLight" -> {

                    // The "automaticLight" tag maps to AUTO_OPEN_LAMP, a boolean starting at "0"
                    // with no stateText.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.AUTO_OPEN_LAMP.value,
                        address = address,
                        name = context.getString(R.string.activity_main_open_headlights),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "totalMileage" -> {

                    // TOTAL_MILEAGE and the ENDURANCE dp from "farthestDistance" are both INT dps
                    // in km starting at "0".
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.TOTAL_MILEAGE.value,
                        address = address,
                        name = context.getString(R.string.bi_total_mileage),
                        value = "0",
                        valueType = DeviceDpValueType.INT.value,
                        pid = pid,
                        unit = "km",
                        isReproducing = false
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "HIDBind" -> {
                    // HIDBind is the only tag that writes two dps, BT_PAIR first and then
                    // BINDING_STATUS.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.BT_PAIR.value,
                        address = address,
                        name = context.getString(R.string.activity_main_device_bluetooth_pairing),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }

                    // The default value is the localized unbound text rather than a code, so the
                    // stored value depends on the context's language when seeding runs.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.BINDING_STATUS.value,
                        address = address,
                        name = context.getString(R.string.activity_main_native_binding),
                        value = context.getString(R.string.activity_main_unbound),
                        valueType = DeviceDpValueType.STRING.value,
                        pid = pid,
                        isReproducing = false
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "lockDoor" -> {

                    // Both keys share the close-door label, as with openDoor.
                    val stateJson = JsonObject().apply {
                        addProperty("true", context.getString(R.string.activity_main_close_door))
                        addProperty("false", context.getString(R.string.activity_main_close_door))
                    }
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.DOOR_CLOSE.value,
                        address = address,
                        name = context.getString(R.string.activity_main_close_door),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        stateText = stateJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "farthestDistance" -> {

                    // The "farthestDistance" tag maps to the ENDURANCE dp.
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.ENDURANCE.value,
                        address = address,
                        name = context.getString(R.string.activity_main_cruising_range),
                        value = "0",
                        valueType = DeviceDpValueType.INT.value,
                        pid = pid,
                        unit = "km",
                        isReproducing = false
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }

                "cushionLock" -> {
                    // cushionLock maps to SEAT_LOCK; both state labels are the same text.
                    val stateJson = JsonObject().apply {
                        addProperty("true", context.getString(R.string.activity_main_cushion_lock))
                        addProperty("false", context.getString(R.string.activity_main_cushion_lock))
                    }
                    DeviceDpBean(
                        localUserId = userId,
                        dpId = DeviceDpId.SEAT_LOCK.value,
                        address = address,
                        name = context.getString(R.string.activity_main_cushion_lock),
                        value = "0",
                        valueType = DeviceDpValueType.BOOLEAN.value,
                        stateText = stateJson.toString(),
                        pid = pid,
                        isReproducing = true
                    ).run {
                        DatabaseModule.insertOrUpdateDp(this)
                    }
                }
            }
        }
    }

    /**
     * Writes two STRING dps that do not depend on any menu list, software version and then
     * hardware version, both with empty values and isReproducing false, on the calling thread.
     */
    fun addDeviceDpOther(context: Context, address: String, userId: String, pid: String) {
        DeviceDpBean(
            localUserId = userId,
            dpId = DeviceDpId.BT_SOFTWARE_VERSION.value,
            address = address,
            name = context.getString(R.string.activity_main_software_version),
            value = "",
            valueType = DeviceDpValueType.STRING.value,
            pid = pid,
            isReproducing = false
        ).run {
            DatabaseModule.insertOrUpdateDp(this)
        }

        DeviceDpBean(
            localUserId = userId,
            dpId = DeviceDpId.BT_HARDWARE_VERSION.value,
            address = address,
            name = context.getString(R.string.activity_main_hardware_version),
            value = "",
            valueType = DeviceDpValueType.STRING.value,
            pid = pid,
            isReproducing = false
        ).run {
            DatabaseModule.insertOrUpdateDp(this)
        }
    }

    /**
     * Bulk insert for addDevice; it is only called inside that method's IO coroutine, so there it
     * runs off the main thread.
     */
    private fun addDeviceDp(deviceDps: List<DeviceDpBean>) {
        DatabaseModule.db.deviceDpDao.insertAll(deviceDps)
    }

    /**
     * Yields exactly two banner entries, each built from an empty string; initData places them in
     * the third slot of homeDataListFlow.
     */
    private fun getBannerData() =
        mutableListOf<HomeBannerBean>().apply {
            for (i in 0 until 2) {
                add(HomeBannerBean(""))
            }
        }

    /**
     * Four actions in fixed order: bike test, map, battery info, bike settings; each pairs a
     * drawable, a localized title and an Activity class.
     */
    private fun getActionData(context: Context) =
        mutableListOf<HomeActionBean>().apply {

            val actionTitle1 = context.getString(R.string.title_bike_testing)
            add(
                HomeActionBean(
                    R.drawable.ic_home_action_driving_record,
                    actionTitle1,
                    BikeTestActivity::class.java
                )
            )

            val actionTitle2 = context.getString(R.string.title_map_navi)
            add(
                HomeActionBean(
                    R.drawable.ic_home_action_map,
                    actionTitle2,
                    AMapActivity::class.java
                )
            )

            val actionTitle3 = context.getString(R.string.title_battery_info)
            add(
                HomeActionBean(
                    R.drawable.ic_home_action_battery_info,
                    actionTitle3,
                    BatteryInfoActivity::class.java
                )
            )

            val actionTitle4 = context.getString(R.string.title_bike_settings)
            add(
                HomeActionBean(
                    R.drawable.ic_home_action_setting,
                    actionTitle4,
                    BikeSettingsActivity::class.java
                )
            )
        }

    /**
     * Suspends until the repository call finishes and returns its result unchanged, so the caller
     * must supply the coroutine; sysSetting and deviceSetting default to empty strings and
     * deviceKey to null, and all five are passed on in order.
     */
    suspend fun deviceSetting(
        deviceId: String,
        deviceName: String,
        sysSetting: String = "",
        deviceSetting: String = "",
        deviceKey: String? = null
    ) = repository.deviceSetting(deviceId, deviceName, sysSetting, deviceSetting, deviceKey)

    /**
     * Launches its own IO coroutine; calling this and removeDeviceDpByAddress one after the other
     * starts two independent coroutines, so their completion order is not fixed.
     */
    fun removeDeviceByAddress(macAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDao.removeDeviceByAddress(macAddress)
        }
    }

    /**
     * Removes only the dp rows for the address; the device row is handled by
     * removeDeviceByAddress.
     */
    fun removeDeviceDpByAddress(macAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDpDao.removeDeviceDpByAddress(macAddress)
        }
    }
}
