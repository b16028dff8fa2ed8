/*
 * Room data access for the DeviceList table, where rows are found by macAddress and the checked
 * column marks the selected device. Writes come as whole-bean insert, update and delete, or as
 * targeted UPDATE statements on single columns such as name, online state, secret key and sync
 * flag. Reads come as blocking calls, LiveData or Flow; the last two re-run their query whenever
 * the table changes. Several methods share the checked flag: insertAndModifyOtherCheckedDevices
 * selects one device and clears the rest, modifyCheckedFirstDevice selects the row with the
 * smallest macAddress, and the checked-row queries read whichever row holds the flag.
 */
package com.prirarex.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.prirarex.database.data.DeviceBean
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {

    /**
     * 插入一个设备，如果已经存在，则忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(deviceBean: DeviceBean): Long

    /**
     * 更新一个设备
     */
    @Update
    fun update(deviceBean: DeviceBean): Int

    /**
     * 批量插入设备
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(deviceBean: List<DeviceBean>)

    /**
     * 批量更新
     */
    @Update
    fun updateList(deviceBeans: List<DeviceBean>)

    /**
     * 根据mac地址删除设备
     */
    @Query("DELETE FROM DeviceList WHERE macAddress = :macAddress")
    fun removeDeviceByAddress(macAddress: String): Int

    /**
     * 转移设备到新账户
     */
    @Query("UPDATE DeviceList SET userMobile = :newMobile, userId = '' WHERE userMobile = :oldMobile")
    fun changeMobile(oldMobile: String, newMobile: String): Int

    /**
     * 插入设备，并将其他已选中设备置为未选中
     */
    @Transaction
    fun insertAndModifyOtherCheckedDevices(deviceBean: DeviceBean) {
        // With IGNORE, a bean that clashes with a stored row is not written, so that row keeps its
        // stored fields and only the checked updates below change it.
        insert(deviceBean)
        // This runs whether or not the insert happened, so an already stored device still becomes
        // selected. Example: A is checked and B is stored unchecked; passing B skips the insert,
        // sets B to 1, then the next step sets A to 0.
        modifyCheckedDevice(deviceBean.macAddress)
        // Matches every row except this mac. The steps commit or roll back together.
        modifyOtherCheckedDevices(deviceBean.macAddress)
    }

    /**
     * 清空数据库所有设备信息
     */
    @Query("DELETE FROM DeviceList")
    fun removeDeviceAll()

    /**
     * 批量删除设备
     */
    @Delete()
    fun deleteList(deviceBeans: List<DeviceBean>)

    /**
     * 批量更新或者插入设备
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(deviceBeans: List<DeviceBean>)

    /**
     * 更改数据库中设备名称
     */
    @Query("UPDATE DeviceList SET deviceName = :newName WHERE macAddress = :macAddress")
    fun modifyDeviceName(macAddress: String, newName: String): Int

    /**
     * 将其他已选中设备置为未选中
     */
    @Query("UPDATE DeviceList SET checked = 0 WHERE macAddress != :macAddress")
    fun modifyOtherCheckedDevices(macAddress: String): Int

    /**
     * 设置数据库中第一个设备为选中状态
     */
    @Query("UPDATE DeviceList SET checked = 1 WHERE  macAddress = (SELECT MIN(macAddress) FROM DeviceList)")
    fun modifyCheckedFirstDevice(): Int

    /**
     * 查询所有设备
     */
    @Query("SELECT * FROM DeviceList")
    fun queryDevices(): LiveData<List<DeviceBean>>

    /**
     * 查询所有设备
     */
    @Query("SELECT * FROM DeviceList")
    fun getDeviceList(): List<DeviceBean>

    /**
     * 查询所有设备 Flow
     */
    @Query("SELECT * FROM DeviceList")
    fun queryDeviceListFlow(): Flow<List<DeviceBean>>

    /**
     * 查询设备在线状态
     */
    @Query("SELECT onLine FROM DeviceList WHERE :macAddress = macAddress")
    fun queryDeviceStatus(macAddress: String): Boolean

    /**
     * 改变设备在线离线状态
     */
    @Query("UPDATE DeviceList SET onLine = :isOnline WHERE  macAddress = :macAddress")
    fun modifyDeviceStatus(macAddress: String, isOnline: Boolean): Int

    /**
     * 重置所有设备在线离线状态
     */
    @Query("UPDATE DeviceList SET onLine = :isOnline")
    fun resetDeviceStatus(isOnline: Boolean): Int

    /**
     * 获取所有连接状态
     */
    @Query("SELECT onLine FROM DeviceList")
    fun onlineFLow(): Flow<Boolean?>

    /**
     * 根据mac地址查询设备
     */
    @Query("SELECT * FROM DeviceList WHERE macAddress = :macAddress")
    fun queryDeviceByAddress(macAddress: String): DeviceBean?


    /**
     * 根据当前选中checked字段，获取ble密钥
     */
    @Query("SELECT bleSecretKey FROM DeviceList WHERE checked = 1")
    fun checkedBleSecretKeyFLow(): Flow<String?>


    /**
     * 根据当前选中checked字段，获取mac地址
     */
    @Query("SELECT macAddress FROM DeviceList WHERE checked = 1")
    fun checkedAddressFLow(): Flow<String?>

    /**
     * 修改选中状态
     */
    @Query("UPDATE DeviceList SET checked = 1 WHERE macAddress = :macAddress")
    fun modifyCheckedDevice(macAddress: String): Int


    /**
     * 修改选中状态
     */
    @Query("UPDATE DeviceList SET checked = 0 ")
    fun modifyUnCheckedDevice(): Int


    /**
     * 取消云同步
     */
    @Query("UPDATE DeviceList SET syncIot = 0 WHERE macAddress = :macAddress")
    fun modifyDeviceSyncIotStatus(macAddress: String, isSyncedToIot: Boolean): Int


    /**
     * Rewrites deviceName and skuName for one mac and also sets its checked to 0. If that device
     * was the selected one and no other row is checked, getSelectedDevice then returns null.
     * Returns the number of rows changed, which is 0 for an unknown mac.
     */
    @Query("UPDATE DeviceList SET deviceName = :deviceDefaultName, skuName = :productModelName,checked = 0 WHERE macAddress = :macAddress")
    fun updateModeName(
        macAddress: String, deviceDefaultName: String, productModelName: String
    ): Int


    /**
     * Partial update: Room takes the primary key from each DeviceCloudStatus, finds the DeviceBean
     * row with that key and writes only the columns DeviceCloudStatus declares. Other columns keep
     * their values, and items with no matching row change nothing.
     */
    @Update(entity = DeviceBean::class)
    fun updateListFromCloud(deviceCloudStatusList: List<DeviceBean.DeviceCloudStatus>?)


    /**
     * Returns null when no row has checked = 1. If several rows do, only one of them comes back,
     * and the Flow version below behaves the same way.
     */
    @Query("SELECT * FROM DeviceList WHERE checked = 1")
    fun getSelectedDevice(): DeviceBean?

    @Query("SELECT * FROM DeviceList WHERE checked = 1")
    fun getSelectedDeviceFlow(): Flow<DeviceBean?>

    /**
     * 根据mac获取设备名称
     * */
    @Query("SELECT COALESCE((SELECT deviceName FROM DeviceList WHERE macAddress = :macAddress), '')")
    fun getDeviceNameByAddress(macAddress: String): String


    /**
     * 修改设备密钥
     * */
    @Query("UPDATE DeviceList SET bleSecretKey = :bleSecretKey WHERE macAddress = :macAddress")
    fun modifyDeviceBleSecretKey(macAddress: String, bleSecretKey: String): Int

}
