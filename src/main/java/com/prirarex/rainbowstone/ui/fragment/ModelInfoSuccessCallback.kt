/*
 * Pushes a device's cloud info map, parsed by Gson, into the BLE layer off the main thread. The
 * cloud onlineStatus is reported when it differs from the flow's cached state, and an offline
 * device stops there. Otherwise each endPointValue entry is either stored as GPS coordinates or
 * reported as a data point.
 */
package com.prirarex.rainbowstone.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.google.gson.internal.LinkedTreeMap
import com.prirarex.bluetooth.BleManager
import com.prirarex.database.bean.CheckDevicesFlow
import com.prirarex.database.bean.DeviceDpId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.DpIdMapper
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

class ModelInfoSuccessCallback(
    private val fragment: HomeFragment,
    private val flow: CheckDevicesFlow
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // 1: 设备信息
        if (it == null) return
        val deviceInfo = it as LinkedTreeMap<*, *>
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // 2: 同步设备和 iot 云端的在线状态
            val newDeviceOnlineStatus = deviceInfo["onlineStatus"].toString()
            val deviceMacAddress = deviceInfo["deviceUnique"].toString()
            val oldDeviceOnlineStatus = flow.isOnline
            val newBooleanDeviceOnlineStatus = "online"== newDeviceOnlineStatus
            // toString on a missing key gives "null", which passes these emptiness checks and
            // counts as not online.
            if (newDeviceOnlineStatus.isNotEmpty() && deviceMacAddress.isNotEmpty()) {
                if (oldDeviceOnlineStatus != newBooleanDeviceOnlineStatus) {
                    BleManager.instance.reportDataPoint(deviceMacAddress, "onlineStatus", newDeviceOnlineStatus)
                }
                // 3: 判断设备是否在线
                if ("offline"== newDeviceOnlineStatus) {
                    // Offline devices stop here, so no endpoint values are stored or reported for
                    // them.
                    return@launch
                }
            }

            // 4: iot云端信息
            val endPointValue = deviceInfo["endPointValue"]
            if (endPointValue != null) {
                val endPointValueMap = deviceInfo["endPointValue"] as LinkedTreeMap<*, *>
                if (endPointValueMap.size > 0) {
                    for (entries in endPointValueMap.entries) {
                        // Every entry value is cast to a map before its key is checked, so the GPS
                        // entry and the others share one shape.
                        val entry_GPS = entries.value as LinkedTreeMap<*, *>
                        if (entries.key == "GPS") {
                            // Stored as one "longitude,latitude" string; for example, 113.9 and
                            // 22.5 give "113.9,22.5".
                            PreferenceStore.put("devices_gps", entry_GPS["longitude"].toString() + "," + entry_GPS["latitude"].toString()) //经度，纬度
                        } else {
                            val entry_OTHER = entries.value as LinkedTreeMap<*, *>
                            // The key mapped from SEARCH is skipped. Every other key is reported
                            // under that same key, using the sn and value held inside its own
                            // entry.
                            if (entries.key != DpIdMapper.keyOf(DeviceDpId.SEARCH.value)) {
                                val sn = entry_OTHER["sn"].toString()
                                BleManager.instance.reportDataPoint(sn, entries.key as String, entry_OTHER[entries.key].toString())
                            }
                        }
                    }
                }
            }
        }
    }
}
