/*
 * Decides whether a scanned device is reported to BleManager.scanListener. Only LE or dual-mode
 * devices with no stored row are considered, matched first by name prefix and then by MAC prefix,
 * both ignoring case. The first match reports the device once and stops the search.
 */
package com.prirarex.bluetooth

import android.bluetooth.BluetoothDevice
import app.dbmodule.DatabaseModule
import app.log.RcLog

internal class ScanResultHandler(private val device: BluetoothDevice) {

    fun handlerScanResult() {
        if (device.type == BluetoothDevice.DEVICE_TYPE_UNKNOWN
            || device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC){
            // 未知类型或经典蓝牙
            return
        }
        val dbDevice = DatabaseModule.getDatabase().deviceDao().getDeviceByMac(device.address)
        // A device already stored is never reported again, whatever its name or address.
        if (null == dbDevice) {
            // 按名字匹配
            BleManager.scanNamePrefixes.let {
                for (prefix in it) {
                    // A null name skips name matching and leaves the MAC filters to decide.
                    if (null != device.name) {
                        if (device.name!!.startsWith(prefix, true)) {
                            RcLog.logDebug("BleManager", "[onScanResult]matches:$prefix")
                            BleManager.scanListener?.onDeviceFound(device)
                            return
                        }
                    }
                }
            }
            // 按mac地址匹配
            BleManager.scanMacFilters.let {
                for (prefix in it) {
                    // Case is ignored, so a filter "aa:bb" matches the address
                    // "AA:BB:CC:DD:EE:FF".
                    if (device.address.startsWith(prefix, true)) {
                        RcLog.logDebug("BleManager", "[onScanResult]matches:$prefix")
                        BleManager.scanListener?.onDeviceFound(device)
                        break
                    }
                }
            }
        }
    }
}
