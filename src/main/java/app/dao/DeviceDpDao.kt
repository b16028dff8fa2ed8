/*
 * Declares access to one device's per-data-point rows. Writes address rows by macAddress, by
 * macAddress plus dpId, or all rows at once. Reads return one row, one value, a device's list, or
 * a Flow of the whole table. updateUserId moves rows from one user to another.
 */
package app.dao

import androidx.room.Dao
import app.device.DeviceDpBean
import kotlinx.coroutines.flow.Flow

/** The `device_dp` table: one row per data point (dpId) of a device (macAddress). SQL in DeviceDpDaoImpl. */
@Dao
interface DeviceDpDao {
    fun insertDevice(device: DeviceDpBean): Long
    fun updateDevice(device: DeviceDpBean): Int
    fun updateDpValue(macAddress: String, dpId: Int, dpValue: String): Int
    fun updateOnlineStatus(macAddress: String, isOnline: Boolean): Int
    fun updateAllOnlineStatus(isOnline: Boolean): Int
    fun deleteDevicesByMac(macAddress: String): Int
    fun deleteByMacAndDpId(macAddress: String, dpId: Int): Int
    fun deleteAllDevices()
    fun updateUserId(oldUserId: String, newUserId: String): Int
    fun observeAllDevices(): Flow<List<DeviceDpBean>>
    fun findByMacAndDpId(macAddress: String, dpId: Int): DeviceDpBean?
    fun getDevicesByMac(macAddress: String): List<DeviceDpBean>
    fun getDpValue(macAddress: String, dpId: Int): String?
}
