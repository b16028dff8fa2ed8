/*
 * Delegates device registration, unbinding, settings and model lookups to ApiDeviceRepository, and
 * seeds the local database when a device is added. addDevice runs on the IO dispatcher. It clears
 * the stored secret key for the device's MAC address, inserts the device row through the DAO, and
 * then calls addDeviceDp. addDeviceDp writes twenty default data-point rows for that MAC address,
 * user and pid, one insertOrUpdateDp call each. Boolean and enum points keep their localized
 * option labels as a JSON string in valueIcon, so the strings come from the locale that is active
 * when the device is added.
 */
package com.prirarex.rainbowstone.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.database.bean.DeviceDpValueType
import com.prirarex.database.data.DeviceBean
import com.prirarex.database.data.DeviceDpBean
import com.prirarex.database.di.DatabaseModule
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.repository.ApiDeviceRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddDeviceViewModel : BaseViewModel() {

    /**
     * Created on first use by any of the suspend pass-through methods below, so building the view
     * model alone does no repository work.
     */
    private val repository: ApiDeviceRepository by lazy { ApiDeviceRepository() }

    /**
     * Like the other suspend methods here, this adds no dispatcher switch or error handling, so it
     * runs in the caller's coroutine and any exception from the repository reaches the caller.
     */
    suspend fun deviceUnBind(shareUid: String, deviceId: String, isClearData: Boolean, isSharedDevice: Boolean) =
        repository.deviceUnBind(shareUid, deviceId, isClearData, isSharedDevice)

    suspend fun isRegistered(deviceId: String) = repository.isRegistered(deviceId)

    suspend fun deviceRegister(
        deviceId: String,
        deviceName: String,
        modelName: String,
        pid: String
    ) = repository.deviceRegister(deviceId, deviceName, modelName, pid)

    suspend fun deviceSetting(
        deviceId: String,
        deviceName: String,
        sysSetting: String,
        deviceSetting: String
    ) = repository.deviceSetting(deviceId, deviceName, sysSetting, deviceSetting)

    suspend fun modelInfo(deviceId: String) = repository.modelInfo(deviceId)

    /**
     * Runs in viewModelScope, so the work is cancelled if the view model is cleared first. The
     * steps are sequential in one coroutine: key removal, then the device row, then its data
     * points.
     */
    fun addDevice(context: Context, deviceBean: DeviceBean) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.clearSecretKey(deviceBean.macAddress)// 清空旧数据密钥
            DatabaseModule.db.deviceDao.insertAndModifyOtherCheckedDevices(deviceBean) // 更新
            // Called inside the IO coroutine, so every context.getString lookup and database write
            // in addDeviceDp also runs off the main thread, and the passed Context is held until
            // the coroutine ends.
            addDeviceDp(context, deviceBean.macAddress, deviceBean.userId, deviceBean.pid) // 添加序列
        }
    }

    /**
     * A plain, non-suspend function that runs on whatever thread calls it. Every row gets id 0,
     * isShared false, and the same address, userId and pid. moduleAddress puts rows in three
     * groups: 1029 for lock, fortify, search, sensing distance, auto-lock timeout and alarm
     * sensitivity; 517 for range, battery, mileage and voltage; 1541 for the rest.
     */
    fun addDeviceDp(context: Context, address: String, userId: String, pid: String) {
        // Maps the string keys "true" and "false" to labels, so the stored valueIcon reads
        // {"true":<unlock label>,"false":<lock label>}. A row with switchValue "0" therefore
        // starts on the "false" side.
        val dp0 = JsonObject()
        dp0.addProperty("true", context.getString(R.string.activity_main_unlock))
        dp0.addProperty("false", context.getString(R.string.activity_main_lock))
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.LOCK.value,
                idName = context.getString(R.string.activity_main_lock),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                valueIcon = dp0.toString(),
                attribute = null,
                pid = pid,
                moduleAddress = 1029
            )
        )

        // Here true maps to the unguard label and false to the fortification label, and the row's
        // idName reuses the false label.
        val dp1 = JsonObject()
        dp1.addProperty("true", context.getString(R.string.activity_main_unguard))
        dp1.addProperty("false", context.getString(R.string.activity_main_fortification))
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.FORTIFY.value,
                idName = context.getString(R.string.activity_main_fortification),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                valueIcon = dp1.toString(),
                attribute = null,
                pid = pid,
                moduleAddress = 1029
            )
        )

        // True maps to the mute label and false to the car-hunting label, which is also the row's
        // idName.
        val dp2 = JsonObject()
        dp2.addProperty("true", context.getString(R.string.activity_main_mute))
        dp2.addProperty("false", context.getString(R.string.activity_main_car_hunting))
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.SEARCH.value,
                idName = context.getString(R.string.activity_main_car_hunting),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                valueIcon = dp2.toString(),
                attribute = null,
                pid = pid,
                moduleAddress = 1029
            )
        )

        // A read-only INT point: isControllable is false, it has no valueIcon, and attribute holds
        // the unit "km" shown with the value.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.ENDURANCE.value,
                idName = context.getString(R.string.activity_main_cruising_range),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.INT.value,
                valueIcon = null,
                attribute = "km",
                pid = pid,
                moduleAddress = 517
            )
        )

        // This is the only INT row that starts at "100" rather than "0", with "%" as its unit.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.BATTERY_POWER.value,
                idName = context.getString(R.string.bi_battery_power),
                macAddress = address,
                switchValue = "100",
                valueType = DeviceDpValueType.INT.value,
                valueIcon = null,
                attribute = "%",
                pid = pid,
                moduleAddress = 517
            )
        )

        // ENTER-type row with an empty switchValue and neither icon nor unit.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.NFC_CARD_MANAGER.value,
                idName = context.getString(R.string.title_nfc_management),
                macAddress = address,
                switchValue = "",
                valueType = DeviceDpValueType.ENTER.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )

        // Boolean but without a valueIcon, so unlike the lock, fortify and search rows it stores
        // no true/false labels.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.BT_PAIR.value,
                idName = context.getString(R.string.activity_main_device_bluetooth_pairing),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )

        // The initial switchValue is the localized unbound text, not a code. The stored value
        // therefore depends on the app language at the moment the device was added.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.BINDING_STATUS.value,
                idName = context.getString(R.string.activity_main_native_binding),
                macAddress = address,
                switchValue = context.getString(R.string.activity_main_unbound),
                valueType = DeviceDpValueType.STRING.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )

        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.OK_GO_SMART_MODE.value,
                idName = context.getString(R.string.activity_main_unlocking_without_sense),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )

        // valueIcon and attribute are omitted here and in the next two rows, so DeviceDpBean's
        // constructor defaults supply them.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.MUTE_FORTIFY.value,
                idName = context.getString(R.string.activity_main_silent_fortification),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                pid = pid,
                moduleAddress = 1541
            )
        )

        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.AUTO_OPEN_LAMP.value,
                idName = context.getString(R.string.activity_main_open_headlights),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                pid = pid,
                moduleAddress = 1541
            )
        )

        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.AUTO_CLOSE_CORNERING_LAMP.value,
                idName = context.getString(R.string.activity_main_turn_signals),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.BOOLEAN.value,
                pid = pid,
                moduleAddress = 1541
            )
        )

        // The variables are declared in reverse-numbered order, but only the add order below sets
        // array positions. Each value is stored as a string through toString().
        val icon6 = JsonArray() // 根据顺序 先加入的则是第一项。即：{"": ""} 则 icon6[0] 等于 {"": ""}
        val iconBean10 = JsonObject()
        val iconBean11 = JsonObject()
        val iconBean12 = JsonObject()
        iconBean12.addProperty(
            "name",
            context.getString(R.string.activity_main_near)
        )
        iconBean12.addProperty("value", BleProtocol.SenseDistance.NEAR.value.toString())

        iconBean11.addProperty(
            "name",
            context.getString(R.string.activity_main_middle)
        )
        iconBean11.addProperty("value", BleProtocol.SenseDistance.MID.value.toString())

        iconBean10.addProperty(
            "name",
            context.getString(R.string.activity_main_far)
        )
        iconBean10.addProperty("value", BleProtocol.SenseDistance.FAR.value.toString())

        // Gives index 0 NEAR, 1 MID and 2 FAR. The row's default switchValue is NEAR's value as a
        // string, which matches element 0.
        icon6.add(iconBean12)
        icon6.add(iconBean11)
        icon6.add(iconBean10)
        // ENUM rows keep the selected option's value in switchValue and the option list in
        // valueIcon.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.SENSE_DISTANCE.value,
                idName = context.getString(R.string.activity_main_sensing_distance),
                macAddress = address,
                switchValue = BleProtocol.SenseDistance.NEAR.value.toString(),
                valueType = DeviceDpValueType.ENUM.value,
                valueIcon = icon6.toString(),
                attribute = null,
                pid = pid,
                moduleAddress = 1029
            )
        )

        // Unlike icon6 and icon9, these values are added as JSON numbers, not strings. The
        // serialized array reads [{"name":<one minute>,"value":1},{"name":<three
        // minutes>,"value":3},{"name":<five minutes>,"value":5}].
        val icon7 = JsonArray() // 根据顺序 先加入的则是第一项。即：{"": ""} 则 icon7[0] 等于 {"": ""}
        val iconBean0 = JsonObject()
        val iconBean1 = JsonObject()
        val iconBean2 = JsonObject()
        iconBean0.addProperty(
            "name",
            context.getString(R.string.activity_main_one_minute)
        )
        iconBean0.addProperty("value", 1)

        iconBean1.addProperty(
            "name",
            context.getString(R.string.activity_main_three_minute)
        )
        iconBean1.addProperty("value", 3)

        iconBean2.addProperty(
            "name",
            context.getString(R.string.activity_main_five_minute)
        )
        iconBean2.addProperty("value", 5)

        icon7.add(iconBean0)
        icon7.add(iconBean1)
        icon7.add(iconBean2)
        // The default "1" is a string, while the options in icon7 hold numeric 1, 3 and 5. It
        // corresponds to the one-minute entry only where the reader compares by text or number
        // rather than by JSON type.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.TIMEOUT_AUTO_LOCK.value,
                idName = context.getString(R.string.activity_main_automatic_car),
                macAddress = address,
                switchValue = "1",
                valueType = DeviceDpValueType.ENUM.value,
                valueIcon = icon7.toString(),
                attribute = null,
                pid = pid,
                moduleAddress = 1029
            )
        )

        // Read-only odometer value in "km", starting at "0" like the range row.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.TOTAL_MILEAGE.value,
                idName = context.getString(R.string.bi_total_mileage),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.INT.value,
                valueIcon = null,
                attribute = "km",
                pid = pid,
                moduleAddress = 517
            )
        )

        // Read-only INT with "V" as its unit, starting at "0".
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.BATTERY_VOLTAGE.value,
                idName = context.getString(R.string.activity_main_battery_voltage),
                macAddress = address,
                switchValue = "0",
                valueType = DeviceDpValueType.INT.value,
                valueIcon = null,
                attribute = "V",
                pid = pid,
                moduleAddress = 517
            )
        )

        // Add order below makes index 0 LOW, 1 MID and 2 HIGH, the reverse of the iconBean
        // numbering. Each value is stored as a string.
        val icon9 = JsonArray() // 根据顺序 先加入的则是第一项。即：{"": ""} 则 icon9[0] 等于 {"": ""}
        val iconBean15 = JsonObject()
        val iconBean16 = JsonObject()
        val iconBean17 = JsonObject()
        iconBean17.addProperty(
            "name",
            context.getString(R.string.activity_main_low)
        )
        iconBean17.addProperty("value", BleProtocol.VibrationDetectionThreshold.LOW.value.toString())

        iconBean16.addProperty(
            "name",
            context.getString(R.string.activity_main_middle)
        )
        iconBean16.addProperty("value", BleProtocol.VibrationDetectionThreshold.MID.value.toString())

        iconBean15.addProperty(
            "name",
            context.getString(R.string.activity_main_high)
        )
        iconBean15.addProperty("value", BleProtocol.VibrationDetectionThreshold.HIGH.value.toString())

        icon9.add(iconBean17)
        icon9.add(iconBean16)
        icon9.add(iconBean15)
        // Defaults to LOW's value as a string, matching element 0 of icon9.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = true,
                dpId = DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value,
                idName = context.getString(R.string.activity_main_immobilizer_sensitivity),
                macAddress = address,
                switchValue = BleProtocol.VibrationDetectionThreshold.LOW.value.toString(),
                valueType = DeviceDpValueType.ENUM.value,
                valueIcon = icon9.toString(),
                attribute = null,
                pid = pid,
                moduleAddress = 1029
            )
        )

        // Starts empty and is not controllable, so the user cannot edit it.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.BT_SOFTWARE_VERSION.value,
                idName = context.getString(R.string.activity_main_software_version),
                macAddress = address,
                switchValue = "",
                valueType = DeviceDpValueType.STRING.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )

        // Same shape as the software-version row: an empty, read-only STRING.
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.BT_HARDWARE_VERSION.value,
                idName = context.getString(R.string.activity_main_hardware_version),
                macAddress = address,
                switchValue = "",
                valueType = DeviceDpValueType.STRING.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )

        // The only non-controllable BOOLEAN row, and one of the few booleans whose default is "1"
        // rather than "0".
        DatabaseModule.insertOrUpdateDp(
            DeviceDpBean(
                id = 0,
                userId = userId,
                isShared = false,
                isControllable = false,
                dpId = DeviceDpId.INTERNAL_MAP.value,
                idName = context.getString(R.string.activity_map_navigation),
                macAddress = address,
                switchValue = "1",
                valueType = DeviceDpValueType.BOOLEAN.value,
                valueIcon = null,
                attribute = null,
                pid = pid,
                moduleAddress = 1541
            )
        )
    }
}
