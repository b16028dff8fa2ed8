/*
 * Adds a device on two sides. Locally, addDevice clears any stored secret key for the MAC address,
 * upserts the device row and seeds a fixed set of default data-point rows, all in one IO
 * coroutine. Remotely, uploadDevice, isRegistered and getModelInfo forward to ApiDeviceRepository.
 * Each seeded row pairs a data-point id with a label resource name, a starting value stored as a
 * string and a value type. Some rows also carry a JSON option map or list or a unit, and every row
 * is tagged with the user id and pid.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.device.DeviceBean
import app.device.DeviceDpBean
import app.dbmodule.DatabaseModule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.database.bean.DeviceDpValueType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.ApiDeviceRepository

class AddDeviceViewModel : BaseViewModel() {
    /**
     * Built lazily on first use and shared by the three remote calls at the end of the class.
     */
    val apiService: ApiDeviceRepository by lazy { ApiDeviceRepository() }

    fun addDevice(context: Context,deviceBean: DeviceBean)
    {
        // The three steps run one after another in a single IO coroutine, so default rows are
        // written only after the device row is upserted. If viewModelScope is cancelled first,
        // later steps may never run.
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing comes first, so a device re-added under the same MAC does not start out
            // with a secret key stored earlier.
            DatabaseModule.clearSecretKey(deviceBean.macAddress)
            DatabaseModule.getDatabase().deviceDao().upsertDevice(deviceBean)
            // The user id and pid come from the bean just upserted, so the seeded rows carry the
            // same owner and product tags as the device row.
            insertDefaultDps(context,deviceBean.macAddress, deviceBean.userId, deviceBean.pid)
        }

    }




        /**
         * Writes the default rows to the local database through insertOrUpdateDp; nothing is sent
         * to the device here. Every row uses the MAC address as its device id.
         */
        fun insertDefaultDps(context: Context,address: String, userId: String, pid: String) {
            // 门锁
            val id = address
            // BOOLEAN rows keep their value as the string "0" or "1". The JSON object maps the
            // strings "true" and "false" to the label resource shown for each state, e.g. true →
            // activity_main_unlock.
            val info = DeviceDpBean(0, userId, false, true, id, DeviceDpId.LOCK.value, "activity_main_lock",
                "0", DeviceDpValueType.BOOLEAN.value, JsonObject().apply {addProperty("true","activity_main_unlock") ;addProperty("false","activity_main_lock")}.toString(), null, pid)
            // Rows are written one call at a time on the calling thread. This method starts no
            // coroutine itself; addDevice calls it on the IO dispatcher.
            DatabaseModule.insertOrUpdateDp(info)
            // 设防
            val info2 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.FORTIFY.value, "activity_main_fortification",
                "0", DeviceDpValueType.BOOLEAN.value, JsonObject().apply {addProperty("true","activity_main_unguard") ;addProperty("false","activity_main_fortification")}.toString(), null, pid)
            DatabaseModule.insertOrUpdateDp(info2)
            // 寻车
            val info3 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.SEARCH.value, "activity_main_car_hunting",
                "0", DeviceDpValueType.BOOLEAN.value, JsonObject().apply {addProperty("true","activity_main_mute") ;addProperty("false","activity_main_car_hunting")}.toString(), null, pid)
            DatabaseModule.insertOrUpdateDp(info3)
            // 续航
            val info4 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.ENDURANCE.value, "activity_main_cruising_range",
                "0", DeviceDpValueType.INT.value, null, "km", pid)
            DatabaseModule.insertOrUpdateDp(info4)

            //  ("电量", "100")
            val info5 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.BATTERY_POWER.value, "bi_battery_power",
                "100", DeviceDpValueType.INT.value, null, "%", pid)
            DatabaseModule.insertOrUpdateDp(info5)
            //  ("NFC卡管理", "")
            val info6 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.NFC_CARD_MANAGER.value, "title_nfc_management",
                "", DeviceDpValueType.ENTER.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info6)
            //  ("蓝牙配对", "0")
            val info7 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.BT_PAIR.value, "activity_main_device_bluetooth_pairing",
                "0", DeviceDpValueType.BOOLEAN.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info7)
            //  ("原生绑定状态", "未绑定")
            val info8 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.BINDING_STATUS.value, "activity_main_native_binding", "activity_main_unbound",
                DeviceDpValueType.STRING.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info8)
            //  ("免感智模式", "0")
            val info9 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.OK_GO_SMART_MODE.value, "activity_main_unlocking_without_sense",
                "0", DeviceDpValueType.BOOLEAN.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info9)
            // ("静默设防", "0")
            val info10 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.MUTE_FORTIFY.value, "activity_main_silent_fortification",
                "0", DeviceDpValueType.BOOLEAN.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info10)
            // 自动开大灯("0")
            val info11 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.AUTO_OPEN_LAMP.value, "activity_main_open_headlights",
                "0", DeviceDpValueType.BOOLEAN.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info11)
            // 自动关转向灯("0")
            val info12 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.AUTO_CLOSE_CORNERING_LAMP.value, "activity_main_turn_signals",
                "0", DeviceDpValueType.BOOLEAN.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info12)
            // 感测距离
            val senseDistance = JsonArray()
            senseDistance.add(JsonObject().apply {
                addProperty("name", "activity_main_near")
                addProperty("value", BleProtocol.SenseDistance.NEAR.value.toString())
            })
            senseDistance.add(JsonObject().apply {
                addProperty("name", "activity_main_middle")
                addProperty("value", BleProtocol.SenseDistance.MID.value.toString())
            })
            senseDistance.add(JsonObject().apply {
                addProperty("name", "activity_main_far")
                addProperty("value", BleProtocol.SenseDistance.FAR.value.toString())
            })
            // Starts at NEAR's value as a string, so the stored value equals the first option's
            // value.
            val info13 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.SENSE_DISTANCE.value, "activity_main_sensing_distance",
                BleProtocol.SenseDistance.NEAR.value.toString(), DeviceDpValueType.ENUM.value, senseDistance.toString(), null, pid)
            DatabaseModule.insertOrUpdateDp(info13)

            // 自动落锁 activity_main_automatic_car
            val autoLock = JsonArray()
            autoLock.add(JsonObject().apply {
                addProperty("name", "activity_main_one_minute")
                addProperty("value", 1)
            })
            autoLock.add(JsonObject().apply {
                addProperty("name", "activity_main_three_minute")
                addProperty("value", 3)
            })
            autoLock.add(JsonObject().apply {
                addProperty("name", "activity_main_five_minute")
                addProperty("value", 5)
            })
            val info14 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.TIMEOUT_AUTO_LOCK.value, "activity_main_automatic_car",
                "1", DeviceDpValueType.ENUM.value, autoLock.toString(), null, pid)
            DatabaseModule.insertOrUpdateDp(info14)

            // ("总里程","0")
            val info15 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.TOTAL_MILEAGE.value, "bi_total_mileage",
                "0", DeviceDpValueType.INT.value, null, "km", pid)
            DatabaseModule.insertOrUpdateDp(info15)
            // ("电池电压","0")
            val info16 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.BATTERY_VOLTAGE.value, "activity_main_battery_voltage",
                "0", DeviceDpValueType.INT.value, null, "V", pid)
            DatabaseModule.insertOrUpdateDp(info16)
            // 报警灵敏度
            val alarmSensitivity = JsonArray()

            alarmSensitivity.add(JsonObject().apply {
                addProperty("name", "activity_main_low")
                addProperty("value", BleProtocol.VibrationDetectionThreshold.LOW.value.toString())
            })
            alarmSensitivity.add(JsonObject().apply {
                addProperty("name", "activity_main_middle")
                addProperty("value", BleProtocol.VibrationDetectionThreshold.MID.value.toString())
            })
            alarmSensitivity.add(JsonObject().apply {
                addProperty("name", "activity_main_high")
                addProperty("value", BleProtocol.VibrationDetectionThreshold.HIGH.value.toString())
            })
            // Starts at LOW's value as a string, matching the first option.
            val info17 = DeviceDpBean(0, userId, false, true, id, DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value, "activity_main_immobilizer_sensitivity",
                BleProtocol.VibrationDetectionThreshold.LOW.value.toString(), DeviceDpValueType.ENUM.value, alarmSensitivity.toString(), null, pid)
            DatabaseModule.insertOrUpdateDp(info17)
            //("蓝牙软件版本号", "")
            val info18 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.BT_SOFTWARE_VERSION.value, "activity_main_software_version",
                "", DeviceDpValueType.STRING.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info18)
            //("蓝牙硬件版本号", "")
            val info19 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.BT_HARDWARE_VERSION.value, "activity_main_hardware_version",
                "", DeviceDpValueType.STRING.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info19)
            // 地图导航
            val info20 = DeviceDpBean(0, userId, false, false, id, DeviceDpId.INTERNAL_MAP.value, "activity_map_navigation",
                "1", DeviceDpValueType.BOOLEAN.value, null, null, pid)
            DatabaseModule.insertOrUpdateDp(info20)

        }



    /**
     * 设备上传服务器
     */
    suspend fun uploadDevice(mac: String, sign: String, name: String, alias: String, remark: String) = apiService.registerDevice(mac, sign, name, alias, remark)


    /**
     * Forwards the serial number unchanged and suspends in the caller's coroutine, like
     * uploadDevice and getModelInfo.
     */
    suspend fun isRegistered(sn: String) = apiService.isRegistered(sn)


    /**
     * A null sn is passed through to getModelInfo unchanged.
     */
    suspend fun getModelInfo(sn: String?) = apiService.getModelInfo(sn)

}
