/*
 * Routes one device check state: an online state in "ble" mode goes to the view model, and any
 * other state with line type 0 or 2 triggers a command status query.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.database.bean.CheckDevicesFlow
import repository.DevicesRepository

internal fun HomeFragment.checkDevicesStateCollector(it: CheckDevicesFlow) {
    if (it.isOnline && DevicesRepository.mode == "ble") {
        deviceViewModel.onBleOnline()
    } else {
        if (it.lineType == 0 || it.lineType == 2) {
            getCommandStatus(it)
        }
    }
}
