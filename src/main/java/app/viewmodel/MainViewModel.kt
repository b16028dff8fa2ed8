/*
 * Backs a vehicle home screen. It merges the checked device row from the database, two DP
 * snapshots and three list flows into a four-entry list for display, and turns user actions into
 * device commands. Each command method reads DevicesRepository.mode and either calls
 * BleCommandSender for "ble" or emits a SendValue to MessageCenterRepository.sendChannel for
 * "net". Other methods write, delete or switch rows in DatabaseModule's device and DP tables. Some
 * of these run on the caller's thread and others inside viewModelScope. Callers fill the list
 * flows through loadHomeLists and switchListFlow, and set primaryDeviceDps and secondaryDeviceDps
 * from outside.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ble.command.BleCommandSender
import app.dbmodule.DatabaseModule
import app.device.DeviceDpBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.database.bean.DeviceDpValueType
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.HomeActionBean
import com.prirarex.rainbowstone.bean.HomeBannerBean
import com.prirarex.rainbowstone.bean.HomeDataBean
import com.prirarex.rainbowstone.bean.HomeDeviceDataBean
import com.prirarex.rainbowstone.bean.HomeDeviceDpsBean
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.bean.SendValue
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.ui.activity.AMapActivity
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivity
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivity
import com.prirarex.rainbowstone.ui.activity.BikeTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mapper.DpIdMapper
import repository.ApiDeviceRepository
import repository.DevicesRepository
import repository.LanguageRepository
import repository.MessageCenterRepository

/**
 * State is held in flows, so a screen collecting homeDataListFlow is updated whenever any input
 * flow or the checked-device query changes.
 */
class MainViewModel : BaseViewModel() {

    /**
     * The repository is created on the first read of repository, so a screen that never posts a DP
     * never builds one.
     */
    private val repositoryLazy: Lazy<ApiDeviceRepository> = lazy { ApiDeviceRepository() }
    val repository: ApiDeviceRepository get() = repositoryLazy.value

    /**
     * Both start as null. They appear in the device entry as enduranceDp (primary) and
     * electricityDp (secondary), and stay null there until a caller assigns them.
     */
    val primaryDeviceDps = MutableStateFlow<HomeDeviceDpsBean?>(null)
    val secondaryDeviceDps = MutableStateFlow<HomeDeviceDpsBean?>(null)

    /**
     * combine emits only after all three sources have emitted once. The two StateFlows already
     * hold values, so the first result waits on the checked-device query's first emission.
     */
    private val deviceDataFlow = combine(
        primaryDeviceDps, secondaryDeviceDps, DatabaseModule.database.deviceDao().observeCheckedDevice()
    ) { dps1, dps2, device ->
        device?.let {
            // When no device is checked, the lambda yields null, and homeDataListFlow then puts an
            // empty HomeDataBean in slot 0 instead of device data.
            HomeDeviceDataBean(
                address = it.macAddress, isOnline = it.isOnline, OnlineType = it.onlineType, enduranceDp = dps1, electricityDp = dps2
            )
        }
    }

    /**
     * Public and mutable, unlike the banner and action flows, so the switch list is set from
     * outside rather than through loadHomeLists.
     */
    val switchListFlow = MutableStateFlow<List<HomeSwitchBean>>(mutableListOf())
    /**
     * StateFlow skips a new value equal to the current one, so assigning an equal list does not
     * re-emit homeDataListFlow.
     */
    private val bannerListFlow = MutableStateFlow<List<HomeBannerBean>>(mutableListOf())
    private val actionListFlow = MutableStateFlow<List<HomeActionBean>>(mutableListOf())

    /**
     * The result always has exactly four entries in a fixed order: device, switches, banners,
     * actions. A missing or empty input leaves its slot as a default HomeDataBean, so slot
     * positions never shift. Example: no checked device and all lists empty gives four default
     * beans.
     */
    val homeDataListFlow = combine(
        deviceDataFlow, switchListFlow, bannerListFlow, actionListFlow
    ) { deviceData, switchList, bannerList, actionList ->
        mutableListOf<HomeDataBean>().apply {
            // Each slot sets only its own field on a fresh default bean, so every entry carries
            // one kind of data.
            add(if (deviceData == null) HomeDataBean() else HomeDataBean().copy(homeDeviceDataBean = deviceData))
            // toMutableList copies the list, so later changes to the bean's list do not touch the
            // flow's value.
            add(if (switchList.isEmpty()) HomeDataBean() else HomeDataBean().copy(homeSwitchBeans = switchList.toMutableList()))
            add(if (bannerList.isEmpty()) HomeDataBean() else HomeDataBean().copy(homeBannerBeans = bannerList.toMutableList()))
            add(if (actionList.isEmpty()) HomeDataBean() else HomeDataBean().copy(homeActionBeans = actionList.toMutableList()))
        }
    }

    /**
     * Forwards to repository.updateDeviceSetting, always passing an empty string as the second
     * argument. name and value default to empty strings and remark to null.
     */
    suspend fun postDeviceDp(
        macAddress: String, name: String = "", value: String = "", remark: String? = null
    ): ApiResponse<Boolean> = repository.updateDeviceSetting(macAddress, "", name, value, remark)

    /** 开舱锁 **/
    fun openDoor() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // In "ble" mode the command goes straight to BleCommandSender. Any mode other than
            // "ble" or "net" sends nothing.
            BleCommandSender.openDoor()
        }
        // 联网模式
        else if (mode == "net") {
            // DeviceDpId is mapped through DpIdMapper before sending. "yes" is the value used for
            // a trigger-style command.
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.DOOR_OPEN.value), "yes")
            // A new MainScope is created for each emit rather than using viewModelScope.
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /**
     * 座垫锁
     * 根据当前模式（蓝牙或联网）发送相应的命令
     */
    fun lockSeat() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // Same two-way branch as openDoor. Only the BLE call and the SEAT_LOCK dp differ.
            BleCommandSender.openSeatLock()
        }
        // 联网模式
        else if (mode == "net") {
            // The SEAT_LOCK id is the same one sendMenuCommands stores for the "cushionLock" tag,
            // so the stored row and the command refer to one DP.
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.SEAT_LOCK.value), "yes")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /** 清空已连接设备 **/
    fun clearDeviceData() = DatabaseModule.database
        .deviceDao()
        .deleteAll()

    /** 移除指定连接设备 **/
    fun removeDeviceByAddress(macAddress: String) {
        // Runs on Dispatchers.IO inside viewModelScope. The delete is cancelled if the ViewModel
        // is cleared before it runs, and the method returns before the row is gone.
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.database
                .deviceDao()
                .deleteByMac(macAddress)
        }
    }

    /** 清空设备数据 **/
    fun clearDeviceDps() = DatabaseModule.database
        .deviceDpDao()
        .deleteAllDevices()

    /** 移除指定DP数据 **/
    fun removeDeviceDpByAddress(macAddress: String) {
        // Uses DatabaseModule.dpWriter rather than Dispatchers.IO, so this delete is dispatched
        // the same way as other work given that dispatcher.
        viewModelScope.launch(DatabaseModule.dpWriter) {
            DatabaseModule.database
                .deviceDpDao()
                .deleteDevicesByMac(macAddress)
        }
    }

    /**
     * Same branch pattern. The network path sends SEARCH, the id stored for the "carSearch" tag.
     */
    fun searchCar() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            BleCommandSender.findDevice()
        }
        // 联网模式
        else if (mode == "net") {
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.SEARCH.value), "yes")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /**
     * Only calls BleCommandSender.syncTimestamp and does not check mode, so it acts the same in
     * "net" mode.
     */
    fun resetBleConnection() = BleCommandSender.syncTimestamp()

    /** 根据菜单列表将设备DP数据保存至数据库 **/
    fun sendMenuCommands(context: Context, address: String, userId: String, pid: String, online: Boolean, menuList: List<MenuEntity>) {
        // Seeds one DP row per recognised menu tag with a default value. Tags not listed below
        // write nothing, and a repeated tag calls insertOrUpdateDp again with the same bean.
        menuList.forEach {
            when (it.tag) {
                "totalMileage" -> {
                    // Read-only INT rows start at "0". The dpName values are string keys, and
                    // every row takes its unit from the menu entry.
                    val totalMileage = DeviceDpBean(userId = userId, isOnline = online, isWritable = false, macAddress = address,
                        dpId = DeviceDpId.TOTAL_MILEAGE.value, dpName = "bi_total_mileage", dpValue = "0", dpType = DeviceDpValueType.INT.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(totalMileage)
                }
                "batteryLevel" -> {
                    // Battery power is the only INT row seeded with "100" instead of "0".
                    val batteryLevel = DeviceDpBean(userId = userId, isOnline = online, isWritable = false, macAddress = address,
                        dpId = DeviceDpId.BATTERY_POWER.value, dpName = "bi_battery_power", dpValue = "100", dpType = DeviceDpValueType.INT.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(batteryLevel)
                }
                "farthestDistance" -> {
                    val rangeDistance = DeviceDpBean(userId = userId, isOnline = online, isWritable = false, macAddress = address,
                        dpId = DeviceDpId.ENDURANCE.value, dpName = "activity_main_cruising_range", dpValue = "0", dpType = DeviceDpValueType.INT.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(rangeDistance)
                }
                "fortification" -> {
                    // BOOLEAN options map "true" and "false" to display keys. Gson keeps insertion
                    // order, so this serialises as
                    // {"true":"activity_main_unguard","false":"activity_main_fortification"}.
                    val options = JsonObject().apply {
                        this.addProperty("true", "activity_main_unguard")
                        this.addProperty("false", "activity_main_fortification")
                    }
                    // Writable BOOLEAN rows start at "0".
                    val defenceEnable = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.FORTIFY.value, dpName = "activity_main_fortification", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpOptions = options.toString(),  dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(defenceEnable)
                }
                "carSearch" -> {
                    val options = JsonObject().apply {
                        this.addProperty("true", "activity_main_mute")
                        this.addProperty("false", "activity_main_car_hunting")
                    }
                    val carSearch = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.SEARCH.value, dpName = "activity_main_car_hunting", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpOptions = options.toString(),  dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(carSearch)
                }
                "HIDBind" -> {
                    // This tag writes two rows: a writable BOOLEAN pairing flag, and a read-only
                    // STRING binding status whose initial value is itself a string key.
                    val connect = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.BT_PAIR.value, dpName = "activity_main_device_bluetooth_pairing", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(connect)
                    val bind = DeviceDpBean(userId = userId, isOnline = online, isWritable = false, macAddress = address,
                        dpId = DeviceDpId.BINDING_STATUS.value, dpName = "activity_main_native_binding", dpValue = "activity_main_unbound", dpType = DeviceDpValueType.STRING.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(bind)
                }
                "sensingDistance" -> {
                    // NEAR is the default selection. Its numeric value becomes dpValue, so it must
                    // match one of the "value" entries in the options array below.
                    val distance = BleProtocol.SenseDistance.NEAR
                    // ENUM options are a JSON array of {name, value} objects, ordered near, mid,
                    // far. Each value is the BleProtocol constant written as a string.
                    val options = JsonArray().apply {
                        val near = JsonObject().apply {
                            this.addProperty("name", "activity_main_near")
                            this.addProperty("value", BleProtocol.SenseDistance.NEAR.value.toString())
                        }
                        val mid = JsonObject().apply {
                            this.addProperty("name", "activity_main_middle")
                            this.addProperty("value", BleProtocol.SenseDistance.MID.value.toString())
                        }
                        val far = JsonObject().apply {
                            this.addProperty("name", "activity_main_far")
                            this.addProperty("value", BleProtocol.SenseDistance.FAR.value.toString())
                        }
                        this.add(near)
                        this.add(mid)
                        this.add(far)
                    }
                    val senseDistance = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.SENSE_DISTANCE.value, dpName = "activity_main_sensing_distance", dpValue = distance.value.toString(), dpType = DeviceDpValueType.ENUM.value, dpOptions = options.toString(), dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(senseDistance)
                }
                "openDoor" -> {
                    // Both keys point to the same label, so this row shows one caption whatever
                    // its state.
                    val options = JsonObject().apply {
                        this.addProperty("true", "activity_main_open_door")
                        this.addProperty("false", "activity_main_open_door")
                    }
                    val openDoor = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.DOOR_OPEN.value, dpName = "activity_main_open_door", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpOptions = options.toString(), dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(openDoor)
                }
                "lockDoor" -> {
                    // Like openDoor, both states share one label, here for DOOR_CLOSE.
                    val options = JsonObject().apply {
                        this.addProperty("true", "activity_main_close_door")
                        this.addProperty("false", "activity_main_close_door")
                    }
                    val closeDoor = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.DOOR_CLOSE.value, dpName = "activity_main_close_door", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpOptions = options.toString(), dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(closeDoor)
                }
                "automaticLight" -> {
                    // BOOLEAN row with no options JSON. dpOptions is left to the DeviceDpBean
                    // default.
                    val autoLight = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.AUTO_OPEN_LAMP.value, dpName = "activity_main_open_headlights", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(autoLight)
                }
                "senselessUnlocking" -> {
                    // Same shape as automaticLight, for OK_GO_SMART_MODE.
                    val senselessUnlocking = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.OK_GO_SMART_MODE.value, dpName = "activity_main_unlocking_without_sense", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(senselessUnlocking)
                }
                "muteArming" -> {
                    // Same shape, for MUTE_FORTIFY.
                    val muteArming = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.MUTE_FORTIFY.value, dpName = "activity_main_silent_fortification", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(muteArming)
                }
                "cushionLock" -> {
                    // Both states share one label. The row backs the SEAT_LOCK id that lockSeat
                    // sends.
                    val options = JsonObject().apply {
                        this.addProperty("true", "activity_main_cushion_lock")
                        this.addProperty("false", "activity_main_cushion_lock")
                    }
                    val seatLock = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.SEAT_LOCK.value, dpName = "activity_main_cushion_lock", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpOptions = options.toString(), dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(seatLock)
                }
                "batteryTemperature" -> {
                }
                "currentVoltage" -> {
                    // Read-only INT voltage row seeded at "0". The empty branch above means
                    // "batteryTemperature" stores nothing.
                    val voltage = DeviceDpBean(userId = userId, isOnline = online, isWritable = false, macAddress = address,
                        dpId = DeviceDpId.BATTERY_VOLTAGE.value, dpName = "activity_main_battery_voltage", dpValue = "0", dpType = DeviceDpValueType.INT.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(voltage)
                }
                "antiTheftSensitivity" -> {
                    // LOW is the default and is written as dpValue. The array below lists low, mid
                    // and high with BleProtocol VibrationDetectionThreshold values.
                    val threshold = BleProtocol.VibrationDetectionThreshold.LOW
                    val options = JsonArray().apply {
                        val low = JsonObject().apply {
                            this.addProperty("name", "activity_main_low")
                            this.addProperty("value", BleProtocol.VibrationDetectionThreshold.LOW.value.toString())
                        }
                        val mid = JsonObject().apply {
                            this.addProperty("name", "activity_main_middle")
                            this.addProperty("value", BleProtocol.VibrationDetectionThreshold.MID.value.toString())
                        }
                        val far = JsonObject().apply {
                            this.addProperty("name", "activity_main_high")
                            this.addProperty("value", BleProtocol.VibrationDetectionThreshold.HIGH.value.toString())
                        }
                        this.add(low)
                        this.add(mid)
                        this.add(far)
                    }
                    val calarmSensitivity = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value, dpName = "activity_main_immobilizer_sensitivity", dpValue = threshold.value.toString(), dpType = DeviceDpValueType.ENUM.value, dpOptions = options.toString(), dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(calarmSensitivity)
                }
                "physicalExamination" -> {
                    // Uses the menu item's toString as the value. A null item gives an empty
                    // string.
                    val value = it.item?.toString() ?: ""
                    val physicalExamination = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.PHYSICAL_EXAMINATION.value, dpName = "title_bike_testing", dpValue = value, dpType = DeviceDpValueType.STRING.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(physicalExamination)
                }
                "internalMap" -> {
                    // The only BOOLEAN row seeded with "1", and it is read-only.
                    val enterEdit = DeviceDpBean(userId = userId, isOnline = online, isWritable = false, macAddress = address,
                        dpId = DeviceDpId.INTERNAL_MAP.value, dpName = "activity_map_navigation", dpValue = "1", dpType = DeviceDpValueType.BOOLEAN.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(enterEdit)
                }
                "NFC" -> {
                    // ENTER-type row with an empty value and no options.
                    val nfcCardManager = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.NFC_CARD_MANAGER.value, dpName = "title_nfc_management", dpValue = "", dpType = DeviceDpValueType.ENTER.value, dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(nfcCardManager)
                }
                "start" -> {
                    // Labels are "unlock" for true and "lock" for false on the LOCK id, the same
                    // id lockDevice and unlockDevice send as "yes" and "no".
                    val options = JsonObject().apply {
                        this.addProperty("true", "activity_main_unlock")
                        this.addProperty("false", "activity_main_lock")
                    }
                    val lock = DeviceDpBean(userId = userId, isOnline = online, isWritable = true, macAddress = address,
                        dpId = DeviceDpId.LOCK.value, dpName = "activity_main_lock", dpValue = "0", dpType = DeviceDpValueType.BOOLEAN.value, dpOptions = options.toString(), dpUnit = it.unit, pid = pid)
                    DatabaseModule.insertOrUpdateDp(lock)
                }
            }
        }
    }

    /** 存储设备硬件和软件版本数据 **/
    fun requestVersionInfo(context: Context, address: String, userId: String, pid: String) {
        // Both version rows start empty and omit isOnline and dpUnit, so those fields take the
        // DeviceDpBean defaults. insertOrUpdateDp runs directly on the caller's thread, as in
        // sendMenuCommands.
        val currentSoftVersion = DeviceDpBean(userId = userId, isWritable = false, macAddress = address,
            dpId = DeviceDpId.BT_SOFTWARE_VERSION.value, dpName = "activity_main_software_version", dpValue = "", dpType = DeviceDpValueType.STRING.value, pid = pid)
        DatabaseModule.insertOrUpdateDp(currentSoftVersion)
        val currentHardVersion = DeviceDpBean(userId = userId, isWritable = false, macAddress = address,
            dpId = DeviceDpId.BT_HARDWARE_VERSION.value, dpName = "activity_main_hardware_version", dpValue = "", dpType = DeviceDpValueType.STRING.value, pid = pid)
        DatabaseModule.insertOrUpdateDp(currentHardVersion)
    }

    /**  车辆锁车 **/
    fun lockDevice() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // The BLE path calls BleCommandSender.startAlarm. The network path sends LOCK with
            // "yes".
            BleCommandSender.startAlarm()
        }
        // 联网模式
        else if (mode == "net") {
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.LOCK.value), "yes")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /**  车辆开锁 **/
    fun unlockDevice() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // The BLE path calls parkAlarm. The network path sends LOCK with "no", the inverse of
            // lockDevice.
            BleCommandSender.parkAlarm()
        }
        // 联网模式
        else if (mode == "net") {
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.LOCK.value), "no")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /**  车辆设防 **/
    fun fortifyDevice() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // The network path sends FORTIFY "yes". disarmDevice sends the same id with "no".
            BleCommandSender.fortify()
        }
        // 联网模式
        else if (mode == "net") {
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.FORTIFY.value), "yes")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /**  车辆撤防 **/
    fun disarmDevice() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // The BLE path calls BleCommandSender.mute for disarming.
            BleCommandSender.mute()
        }
        // 联网模式
        else if (mode == "net") {
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.FORTIFY.value), "no")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /** 关闭车舱锁 **/
    fun closeDoor() = DevicesRepository.run {
        // 蓝牙模式
        if (mode == "ble") {
            // Network path sends DOOR_CLOSE with "yes". Opening and closing use separate ids
            // rather than one id with yes or no.
            BleCommandSender.closeDoor()
        }
        // 联网模式
        else if (mode == "net") {
            // DOOR_CLOSE is the id seeded for the "lockDoor" menu tag.
            val sendValue = SendValue(DpIdMapper.mapDpId(DeviceDpId.DOOR_CLOSE.value), "yes")
            MainScope().emitToFlow(MessageCenterRepository.sendChannel, sendValue)
        }
    }

    /**
     * Builds four action tiles in a fixed order. Each tile holds an icon, a title resolved through
     * getStringById and the activity class it opens.
     */
    fun buildActions(context: Context, address: String): List<HomeActionBean> = mutableListOf<HomeActionBean>().apply {
        add(HomeActionBean(R.drawable.icon_device_tools, getStringById(R.string.act_bike_test_title), BikeTestActivity::class.java))
        add(HomeActionBean(R.drawable.icon_device_location, getStringById(R.string.device_location_title), AMapActivity::class.java))
        add(HomeActionBean(R.drawable.icon_device_battery, getStringById(R.string.act_battery_info_title), BatteryInfoActivity::class.java))
        add(HomeActionBean(R.drawable.icon_device_setting, getStringById(R.string.act_bike_settings_title), BikeSettingsActivity::class.java))
    }

    /**
     * Always returns two banner beans built from empty strings.
     */
    fun buildBanners(): List<HomeBannerBean> = mutableListOf<HomeBannerBean>().apply {
        add(HomeBannerBean(""))
        add(HomeBannerBean(""))
    }

    /**
     * Rebuilds the banner and action lists and assigns them. Each assignment can make
     * homeDataListFlow emit again.
     */
    fun loadHomeLists(context: Context, macAddress: String) {
        bannerListFlow.value = buildBanners()
        actionListFlow.value = buildActions(context, macAddress)
    }

    /**
     * Both DAO calls run in order inside one coroutine, so checkDevice starts only after
     * uncheckAllExcept returns. Afterwards the given address is the checked device for
     * deviceDataFlow.
     */
    fun modifyCheckedDevice(macAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.database
                .deviceDao()
                .uncheckAllExcept(macAddress)
            DatabaseModule.database
                .deviceDao()
                .checkDevice(macAddress)
        }
    }

    /**
     * All titles go through LanguageRepository.formatResource instead of Context.getString.
     */
    fun getStringById(resId: Int): String {
        return LanguageRepository.formatResource(resId)
    }
}
