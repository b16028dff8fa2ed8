/*
 * Turns each non-empty data-point list of the selected device into home-screen state. Switch-type
 * points become a sorted HomeSwitchBean list pushed to switchListFlow, and mileage and battery
 * fill the primary and secondary summary slots. The lock and map points set the fragment's locked
 * and fortified flags. DeviceDpListObserver creates one collector per list.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.google.gson.JsonParser
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.bean.HomeDeviceDpsBean
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import com.prirarex.rainbowstone.ktx.isTrueFlag
import app.device.DeviceDpBean
import app.log.RcLog as AppLog

internal class DeviceDpListCollector(private val fragment: HomeFragment) {
    suspend operator fun invoke(deviceDpList: List<DeviceDpBean>) {
        AppLog.logDebug(fragment.TAG, "[collectSelectedDeviceDpList]deviceDpList:${deviceDpList} ")
        val homeSwitchBeans = mutableListOf<HomeSwitchBean>()
        // The summary slots and fortified are cleared first, so a list without those points leaves
        // them empty or false instead of keeping the previous list's values.
        fragment.deviceViewModel.primaryDeviceDps.value = null
        fragment.deviceViewModel.secondaryDeviceDps.value = null
        fragment.fortified = false
        deviceDpList.forEach { deviceDpBean ->
            when {
                // switch-type data points
                deviceDpBean.dpId == DeviceDpId.LOCK.value
                        || deviceDpBean.dpId == DeviceDpId.DOOR_OPEN.value
                        || deviceDpBean.dpId == DeviceDpId.DOOR_CLOSE.value
                        || deviceDpBean.dpId == DeviceDpId.FORTIFY.value
                        || deviceDpBean.dpId == DeviceDpId.SEARCH.value
                        || deviceDpBean.dpId == DeviceDpId.SEAT_LOCK.value
                -> {
                    val isTrue = deviceDpBean.dpValue.isTrueFlag()
                    // dpOptions must be a JSON object whose "true" and "false" keys hold strings.
                    // The flag picks which label is used, and text that is not an object or lacks
                    // that key throws.
                    val name = JsonParser.parseString(deviceDpBean.dpOptions)
                        .asJsonObject.get(isTrue.toString()).asString
                    homeSwitchBeans.add(
                        HomeSwitchBean(
                            deviceDpBean.isOnline, deviceDpBean.macAddress,
                            fragment.getLocalizedText(fragment.requireContext(), name),
                            deviceDpBean.dpValue.isTrueFlag(),
                            deviceDpBean.dpId,
                        )
                    )

                    if (DeviceDpId.LOCK.value == deviceDpBean.dpId) {
                        // The value "0" counts as locked, and any other value counts as unlocked.
                        fragment.locked = deviceDpBean.dpValue == "0"
                    }
                }

                // If a point id repeats, the last occurrence wins for this slot and the battery
                // slot, while each repeated switch point adds its own entry.
                deviceDpBean.dpId == DeviceDpId.TOTAL_MILEAGE.value ->
                    fragment.deviceViewModel.primaryDeviceDps.value =
                        HomeDeviceDpsBean(
                            fragment.getLocalizedText(fragment.requireContext(), deviceDpBean.dpName),
                            deviceDpBean.dpValue,
                            deviceDpBean.dpUnit
                        )

                deviceDpBean.dpId == DeviceDpId.BATTERY_POWER.value ->
                    fragment.deviceViewModel.secondaryDeviceDps.value =
                        HomeDeviceDpsBean(
                            fragment.getLocalizedText(fragment.requireContext(), deviceDpBean.dpName),
                            deviceDpBean.dpValue,
                            deviceDpBean.dpUnit
                        )

                deviceDpBean.dpId == DeviceDpId.INTERNAL_MAP.value ->
                    fragment.fortified = deviceDpBean.dpValue == "1"
            }
        }
        // The sort by switchId is stable, so entries with equal ids keep their list order.
        if (homeSwitchBeans.size > 1) {
            homeSwitchBeans.sortWith(SwitchIdComparator())
        }
        // The whole list is replaced, even when no switch points were found, so switches missing
        // from the new data disappear.
        fragment.deviceViewModel.switchListFlow.value = homeSwitchBeans
    }
}
