/*
 * Reconciles the local device table with the device list returned by the cloud. Cloud entries are
 * converted to DeviceBean and compared with the stored rows by macAddress. That comparison splits
 * them into deletes, inserts and updates, which are written in that order on the IO dispatcher.
 * Each remote device is then passed to the fragment's handleRemoteDevice. For every converted
 * entry, online state, online type and device type are copied from the fragment's currentDevice.
 * When there is no current device, they default to false, "ble" and 1.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import app.log.RcLog
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class DeviceListSuccessCallback(
    private val fragment: HomeFragment
) : (List<DeviceBindEntity>?) -> Unit {
    override fun invoke(it: List<DeviceBindEntity>?) {
        onDeviceListReceived(it)
    }

    /**
     * 设备列表同步方法
     * @param deviceListFromIot 从IOT平台获取的设备列表（可能为空）
     */
    private fun onDeviceListReceived(deviceListFromIot: List<DeviceBindEntity>?) {
        RcLog.logDebug(fragment.TAG, "[syncDeviceListFromIot]deviceListFromIot:$deviceListFromIot ")

        // launch returns at once, so the refresh spinner below is switched off before the database
        // sync has run. The work is cancelled along with the fragment's lifecycle scope.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // A null list skips the whole sync and leaves the local table as it is. An empty list
            // puts every local row in the delete list.
            deviceListFromIot?.let {
                // 2. 类型转换
                val remoteDeviceList = it.map { deviceBindEntity ->
                    DeviceBean(
                        deviceBindEntity.sn,
                        deviceBindEntity.mobile,
                        fragment.currentDevice?.isOnline ?: false,
                        fragment.currentDevice?.onlineType?: "ble",
                        fragment.currentDevice?.deviceType?: 1,
                        deviceBindEntity.deviceName,
                        System.currentTimeMillis(),
                        deviceBindEntity.sn == fragment.currentDevice?.macAddress,
                        deviceBindEntity.own == "0",
                        false,
                        deviceBindEntity.productId,
                        deviceBindEntity.deviceKey,
                        serialNumber = deviceBindEntity.catSN
                    )
                }.toList()  // 3. 显式转为只读列表
                RcLog.logDebug(fragment.TAG, "[syncDeviceListFromIot]remoteDeviceList:$remoteDeviceList ")

                // 本地设备数据
                val localDeviceList = DatabaseModule.database.deviceDao().getAllDevices()
                RcLog.logDebug(fragment.TAG, "[syncDeviceListFromIot]localDeviceList:$localDeviceList ")

                // 删除列表（云端没有，本地有）
                val shouldDeleteList = localDeviceList.filter { localDevice ->
                    remoteDeviceList.none { it.macAddress == localDevice.macAddress }
                }
                RcLog.logDebug(fragment.TAG, "[syncDeviceListFromIot]shouldDeleteList:$shouldDeleteList ")

                // 4. 拆分为插入列表（本地没有）和更新列表（本地已有）
                val (shouldInsertList, shouldUpdateList) = ArrayList<DeviceBean>().let { inserts ->
                    ArrayList<DeviceBean>().let { updates ->
                        remoteDeviceList.forEach { remoteDevice ->
                            if (localDeviceList.none { it.macAddress == remoteDevice.macAddress }) {
                                // Example: local rows A and B with remote A and C give inserts [C]
                                // and updates [A], while B went to the delete list. Duplicate
                                // remote entries land in the same bucket twice.
                                inserts.add(remoteDevice)
                            } else {
                                updates.add(remoteDevice)
                            }
                        }
                        Pair(inserts, updates)
                    }
                }
                RcLog.logDebug(fragment.TAG, "[syncDeviceListFromIot]shouldInsertList:$shouldInsertList ")
                RcLog.logDebug(fragment.TAG, "[syncDeviceListFromIot]shouldUpdateList:$shouldUpdateList ")

                // 5. 数据库操作
                DatabaseModule.database.deviceDao().run {
                    // Deleting and inserting before the update and the checked-device test lets
                    // checkLatest choose among the rows as they now stand.
                    deleteDevices(shouldDeleteList)
                    // New rows are stored whole, including the online and type values copied from
                    // currentDevice. Existing rows below receive only the DeviceCloudStatus
                    // fields.
                    insertDevices(shouldInsertList)

                    // 6. 更新逻辑
                    partialUpdateDevices(
                        shouldUpdateList.map { device ->
                            DeviceBean.DeviceCloudStatus(
                                macAddress = device.macAddress,
                                userId = device.userId,
                                deviceName = device.deviceName,
                                createTime = device.createTime,
                                isShared = device.isShared,
                                isSyncedToIot = device.isSyncedToIot,
                                pid = device.pid,
                                carSN = device.serialNumber
                            )
                        }
                    )
                    // With no bike checked (as after a fresh login), the newest one becomes the
                    // home screen's bike.
                    if (getCheckedDevice() == null) checkLatest()
                }

                // 7. 逐个处理云端设备
                remoteDeviceList.forEach { fragment.handleRemoteDevice(it) }
            }
        }

        // 8. 刷新状态
        fragment.binding.content.swipeRefresh.isRefreshing = false
    }
}
