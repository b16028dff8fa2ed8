/*
 * Handles one pushed message for the foreground service: it parses the payload as a Message and
 * drops anything whose version is not "1". Alarm messages become a notification, a stored database
 * row and an emission on the message-center channel. Other messages are handled only when the
 * repository mode is not "ble" and the content holds a key equal to the message type. Such
 * messages update the stored physical-examination result, save GPS coordinates, or forward a data
 * point to BleManager. Every exception, including parse failures, is caught and only printed.
 */
package com.prirarex.rainbowstone.service

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.AlarmData
import com.prirarex.rainbowstone.ktx.emitToFlow
import app.dbmodule.DatabaseModule
import app.device.Message
import app.log.RcLog as AppLog
import mapper.DpIdMapper
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import repository.DevicesRepository
import repository.MessageCenterRepository
import app.permission.TimeUtils
import java.io.EOFException

suspend fun onMessageArrivedCoroutine(
        service: ForegroundService,
        topic: String,
        messageEntity: Any?
    ) {
        AppLog.logDebug(
            "ForegroundService",
            "[onMessageArrived] ===== [topic]" + topic + " ==== [messageEntity]" + messageEntity.toString()
        )
        if (messageEntity.toString().isEmpty()) return
        try {
            val message: Message = service.gsonMessageCenter.fromJson<Message>(messageEntity.toString(),object:TypeToken<Message?>(){}.type)
            val version: String? = message.version
            // A missing version is null, and null also fails this check, so the message is
            // dropped.
            if ("1" != version) {
                AppLog.logDebug("ForegroundService","[onMessageArrived] returned: version mismatch")
                return
            }
            val type: String? = message.type
            if ("alarm" == type) {
                message.userId = service.userId
                // Only an empty time gets the current time; a null time is left as it is.
                message.time?.let { if (it.isEmpty()) message.time = TimeUtils.nowDateTime() }
                val alarmData: AlarmData = Gson().fromJson<AlarmData>(
                    message.content,
                    object : TypeToken<AlarmData?>() {}.type
                )
                // Each alarm type matches at most one of the two checks, so any other type keeps
                // an empty description and shows no notification.
                var description = ""
                if (alarmData.type == "low_power") {
                    // For example, a val of 15 gives the low-battery text followed by " ：15 %".
                    description = service.resolveStringOf(R.string.notification_low_battery) + " ：" + alarmData.`val` + " %"
                    service.callShowNotification(description, "low_power")
                }
                if (alarmData.type == "shake_alarm") {
                    description = if (alarmData.`val` != null) {
                        service.resolveStringOf(R.string.notification_anormal_shaking_alarm) + " ：" + alarmData.`val`
                    } else {
                        service.resolveStringOf(R.string.notification_anormal_shaking_alarm)
                    }
                    service.callShowNotification(description, "shake_alarm")
                }
                message.description = description

                // The alarm is stored and then emitted, and the return keeps it out of the device
                // handling below.
                DatabaseModule.getDatabase().messageDao().insert(message)
                service.lifecycleScope.emitToFlow(MessageCenterRepository.instance.messageChannel,message)
                return
            }
// 下面是其他事件处理-----------------------------------------------------------------------------
            val devices = DevicesRepository
            val bluetooth = devices.mode == "ble"
            val device = DatabaseModule.getDatabase().deviceDao().getCheckedDevice()
            // The checked device's online state is only logged and never changes the flow.
            val online = device != null && device.isOnline
            AppLog.logDebug("ForegroundService","[onMessageArrived] " + (if (bluetooth) "蓝牙连接" else "4G连接") + " " + (if (online) "连接" else "断开"))
            // 蓝牙已连接
            if (bluetooth) {
                AppLog.logDebug("ForegroundService","[onMessageArrived] returned: ble is connected")
                return
            }
            val endPointType: String? = message.type
            val hashMap = Gson().fromJson<HashMap<String?, String?>>(
                message.content,
                object : TypeToken<HashMap<String?, String?>?>() {}.type
            )
            // Each branch below needs the content to carry a value under the type's own key, and
            // needs a MAC address.
            if ( endPointType != null && hashMap[endPointType] != null && message.mac != null ) {
                if (endPointType == DpIdMapper.toDpIdString(DeviceDpId.PHYSICAL_EXAMINATION.value)) {
                    val value = hashMap[message.type]
                    value?.let {
                        // A value that is not a number makes toLong throw, which the outer catch
                        // absorbs, so nothing is stored.
                        val code = value.toLong()
                        message.mac?.let { mac ->
                            val physicalExamination = devices.getPhysicalExamination(mac)
                            physicalExamination?.let {
                                // The stored result for this MAC is parsed again, and only fault
                                // keys it already holds are rewritten.
                                val hashMap2 = service.gson.fromJson<HashMap<String?, String?>>(physicalExamination,object : TypeToken<HashMap<String, String>?>() {}.type)
                                // Each known fault entry is set from its test bit in the reported code
                                for (entry in hashMap2.entries) {
                                    // Put on an existing key only replaces the value, so changing
                                    // the map while iterating over its entries does not break the
                                    // loop.
                                    when (entry.key) {
                                        "acceleratorFault"->hashMap2.put("acceleratorFault",if (BleProtocol.instance.isFault(code,BleProtocol.BikeTestCmd.ACCEL)) "1" else "0")
                                        "brakeFault"->hashMap2.put("brakeFault",if (BleProtocol.instance.isFault(code,BleProtocol.BikeTestCmd.BRAKE)) "1" else "0")
                                        "batteryFault"->hashMap2.put("batteryFault",if (BleProtocol.instance.isFault(code,BleProtocol.BikeTestCmd.UVPST)) "1" else "0")
                                        "controllerFault"->hashMap2.put("controllerFault",if (BleProtocol.instance.isFault(code,BleProtocol.BikeTestCmd.CONTR)) "1" else "0")
                                        "motorFault"->hashMap2.put("motorFault",if (BleProtocol.instance.isFault(code,BleProtocol.BikeTestCmd.MOTOR)) "1" else "0")
                                    }
                                }
                                // The new createTime key is added after the loop because adding a
                                // key during iteration would change the map's structure.
                                hashMap2.put("createTime", System.currentTimeMillis().toString() )
                                // Stored as JSON, the form it was parsed from.
                                DatabaseModule.modifyDpValue(service.sn,DeviceDpId.PHYSICAL_EXAMINATION.value,service.gson.toJson(hashMap2))
                            }
                        }
                    }
                    // The physical-examination type stops here, whether or not a stored result was
                    // found.
                    return
                }
                if (endPointType == "GPS") {
                    // The value is saved as "longitude,latitude", for example "113.9,22.5".
                    PreferenceStore.put("devices_gps", hashMap["longitude"] + "," + hashMap["latitude"])
                } else {
                    // SEARCH data points are dropped, and every other type is forwarded with its
                    // MAC and value.
                    if (endPointType != DpIdMapper.toDpIdString(DeviceDpId.SEARCH.value)) {
                        val value2 = hashMap[endPointType]
                        value2?.let {
                            message.mac?.let { address->
                                BleManager.instance.reportDataPoint(address, endPointType, value2)
                            }

                        }
                    }
                }
            }
        } catch (e: EOFException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
