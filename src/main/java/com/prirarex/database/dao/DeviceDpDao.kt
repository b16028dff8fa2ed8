/*
 * Room data access for DeviceDpList rows, each addressed by macAddress together with dpId. Writes
 * come as single or bulk insert and update, insertOrUpdate, deletes by mac, by mac and dpId, or of
 * everything, and column updates for dpValue, isOnline and userMobile. Reads come as LiveData or
 * Flow over the whole table, which re-emit on every change, or as blocking lookups by mac or by
 * mac and dpId. The lookups return null when nothing matches.
 */
package com.prirarex.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.prirarex.database.data.DeviceDpBean
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDpDao {

    /**
     * 插入一个可配置的属性，如果已经存在，则忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(deviceDpBean: DeviceDpBean): Long

    /**
     * 更新一个可配置的属性
     */
    @Update
    fun update(deviceDpBean: DeviceDpBean): Int

    /**
     * 如果重复，替换
     */
    @Transaction
    fun insertOrUpdate(deviceDpBean: DeviceDpBean) {
        // Room returns -1 instead of a row id when an IGNORE insert clashes with a stored row, and
        // that is the signal to fall back to update. Example: a bean whose key is already stored
        // gets -1 here and its values are written by the update below; a new bean is inserted and
        // the update is skipped.
        if (insert(deviceDpBean) == -1L) {
            // Matches by primary key and rewrites the stored row with every field of the bean; the
            // returned row count is dropped. @Transaction keeps the insert attempt and this update
            // in one transaction.
            update(deviceDpBean)
        }
    }

    /**
     * 批量插入
     * */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(deviceDpBean: List<DeviceDpBean>)

    /**
     * 根据mac地址和dpId 删除一个可配置的属性
     */
    @Query("DELETE FROM DeviceDpList WHERE macAddress = :macAddress AND dpId = :dpId")
    fun removeDeviceDp(macAddress: String, dpId: Int): Int

    /**
     * 清空数据库所有可配置的属性
     */
    @Transaction
    @Query("DELETE FROM DeviceDpList")
    fun removeDeviceDpAll()

    /**
     * 根据mac地址删除所有可配置的属性
     */
    @Transaction
    @Query("DELETE FROM DeviceDpList WHERE macAddress = :macAddress")
    fun removeDeviceDpByAddress(macAddress: String): Int

    /**
     * 批量更新
     * */
    @Update
    fun updateList(deviceDpBeans: List<DeviceDpBean>)


    /**
     * 查询所有DP实体类
     * */
    @Query("SELECT * FROM DeviceDpList")
    fun queryDevicesDpListLiveData(): LiveData<List<DeviceDpBean>>

    /**
     * 查询所有DP实体类
     * */
    @Query("SELECT * FROM DeviceDpList")
    fun queryDeviceDpListFlow(): Flow<List<DeviceDpBean>>

    /**
     * 根据MAC查询所有DP
     * */
    @Query("SELECT * FROM DeviceDpList WHERE macAddress = :macAddress")
    fun queryDevicesDpListByAddress(macAddress: String): List<DeviceDpBean>

    /**
     *根据设备mac和dpId查询dp的值
     * */
    @Query("SELECT dpValue FROM DeviceDpList WHERE macAddress = :macAddress AND dpId = :dpId ")
    fun queryDevicesDpValue(macAddress: String, dpId: Int): String?

    /**
     *根据设备mac和dpId查询dp实体
     * */
    @Query("SELECT * FROM DeviceDpList WHERE macAddress = :macAddress AND dpId = :dpId ")
    fun getDeviceDpByAddressAndId(macAddress: String, dpId: Int): DeviceDpBean?

    /**
     * 修改dp的值
     * */
    @Query("UPDATE DeviceDpList SET dpValue = :dpValue WHERE macAddress = :macAddress AND dpId = :dpId")
    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: String): Int

    /**
     * 修改dp状态值
     * */
    @Query("UPDATE DeviceDpList SET isOnline = :isOnline WHERE macAddress = :macAddress")
    fun modifyDeviceDpStatus(macAddress: String, isOnline: Boolean): Int

    /**
     * 修改dp状态值
     * */
    @Query("UPDATE DeviceDpList SET isOnline = :isOnline")
    fun resetDeviceDpStatus(isOnline: Boolean): Int

    /**
     * 转移用户信息
     * */
    @Query("UPDATE DeviceDpList SET userMobile = :newMobile, userId = '' WHERE userMobile = :oldMobile")
    fun changeMobile(oldMobile: String, newMobile: String): Int
}
