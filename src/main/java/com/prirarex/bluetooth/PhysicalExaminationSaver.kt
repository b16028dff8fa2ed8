/*
 * Refreshes the stored physical-examination record of a device from a bitmask and reports it back
 * as a data point. The stored JSON string for the device address is copied into a string map. The
 * five fault keys are rewritten as "1" or "0" from the flags in serverValue, but only where the
 * map already has them. A createTime stamp is then added and the map goes out through
 * BleManager.reportDataPoint as JSON.
 */
package com.prirarex.bluetooth

import android.bluetooth.BluetoothGatt
import app.dbmodule.DatabaseModule
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import org.json.JSONObject
import java.util.HashMap

internal fun savePhysicalExamination(
    gatt: BluetoothGatt,
    serverValue: Long,
) {
    val value = DatabaseModule.getDpValueString(
        gatt.device.address,
        DeviceDpId.PHYSICAL_EXAMINATION.value,
    )
    // With no stored value nothing happens, and any exception, such as from malformed JSON, is
    // swallowed, so nothing is reported.
    runCatching {
        value?.let { dp ->
            val jsonObject = JSONObject(dp)
            val map = HashMap<String, String>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next().toString()
                val value = jsonObject.getString(key)
                map[key] = value
            }
            // A fault key missing from the stored record is never added. Replacing the value of an
            // existing key is not a structural change, so assigning inside forEach does not throw.
            map.forEach { (key, _) ->
                when (key) {
                    "brakeFault" -> {
                        // Each fault is "1" when its BikeTestCmd flag is set in serverValue and
                        // "0" otherwise.
                        map["brakeFault"] = if (BleProtocol.hasBikeTestFlag(
                                serverValue,
                                BleProtocol.BikeTestCmd.BRAKE,
                            )
                        ) {
                            "1"
                        } else {
                            "0"
                        }
                    }

                    "motorFault" -> {
                        map["motorFault"] = if (BleProtocol.hasBikeTestFlag(
                                serverValue,
                                BleProtocol.BikeTestCmd.MOTOR,
                            )
                        ) {
                            "1"
                        } else {
                            "0"
                        }
                    }

                    "controllerFault" -> {
                        map["controllerFault"] = if (BleProtocol.hasBikeTestFlag(
                                serverValue,
                                BleProtocol.BikeTestCmd.CONTR,
                            )
                        ) {
                            "1"
                        } else {
                            "0"
                        }
                    }

                    "acceleratorFault" -> {
                        map["acceleratorFault"] = if (BleProtocol.hasBikeTestFlag(
                                serverValue,
                                BleProtocol.BikeTestCmd.ACCEL,
                            )
                        ) {
                            "1"
                        } else {
                            "0"
                        }
                    }

                    "batteryFault" -> {
                        map["batteryFault"] = if (BleProtocol.hasBikeTestFlag(
                                serverValue,
                                BleProtocol.BikeTestCmd.UVPST,
                            )
                        ) {
                            "1"
                        } else {
                            "0"
                        }
                    }
                }
            }
            // createTime is set after the loop because adding a new key during forEach would
            // change the HashMap's structure; an existing createTime is overwritten.
            map["createTime"] = System.currentTimeMillis().toString()
            BleManager.reportDataPoint(
                gatt.device.address,
                "physicalExamination",
                JSONObject(map).toString(),
            )
        }
    }
}
