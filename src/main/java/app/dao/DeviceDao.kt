/*
 * Declares the reads and writes of the device table: bulk inserts and deletes, updates addressed
 * by macAddress or userId, and Flow queries that follow the checked row or the whole table.
 * upsertDevice is the one method with a body. It chains insertDevice, checkDevice and
 * uncheckAllExcept inside one Room transaction, so the three writes commit together or not at all.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Transaction
import app.device.DeviceBean
import app.device.DeviceBean.DeviceCloudStatus
import com.prirarex.database.bean.CheckDevicesFlow
import com.prirarex.database.bean.CheckStatusBean
import kotlinx.coroutines.flow.Flow

/**
 * The `device` table, one row per macAddress. DeviceDaoImpl holds the SQL; the checked row is the
 * device shown on the home screen.
 */
@Dao
interface DeviceDao {
    fun insertDevices(devices: List<DeviceBean>)
    fun deleteDevices(devices: List<DeviceBean>)
    fun partialUpdateDevices(devices: List<DeviceCloudStatus>)
    fun updateDeviceName(macAddress: String, deviceName: String): Int
    fun updateBleSecretKey(macAddress: String, bleSecretKey: String?): Int
    fun uncheckAllExcept(keepMac: String): Int
    fun deleteAll()
    fun checkDevice(macAddress: String): Int
    fun checkLatest(): Int
    fun updateUserId(oldUserId: String, newUserId: String): Int
    fun updateModelAndName(macAddress: String, deviceName: String, productModelName: String): Int
    fun updateLineType(macAddress: String, lineType: Int): Int
    fun getStatusByMac(macAddress: String): List<CheckStatusBean>
    fun getDeviceByMac(macAddress: String): DeviceBean?
    fun insertDevice(device: DeviceBean): Long
    fun getCheckedDevice(): DeviceBean?

    /** Stores a new device (a stored one is kept) and leaves it the only checked one. */
    @Transaction
    fun upsertDevice(device: DeviceBean) {
        // The Long result is dropped. The next two steps go by macAddress, so they act the same
        // whether this call added the row or an earlier one already held it.
        insertDevice(device)
        checkDevice(device.macAddress)
        // Runs after the check above and spares keepMac, so the flag just set survives while any
        // other checked row is cleared.
        uncheckAllExcept(device.macAddress)
    }

    fun updateOnlineStatus(mac: String, isOnline: Boolean, onlineType: String): Int
    /**
     * These Flow readers follow whichever row is checked, so upsertDevice or checkDevice moves
     * them all to another device.
     */
    fun observeCheckedDevice(): Flow<DeviceBean?>
    fun observeCheckedSummary(): Flow<CheckDevicesFlow?>
    fun observeCheckedMacAddress(): Flow<String?>
    fun observeCheckedPid(): Flow<String?>
    fun observeCheckedBleSecretKey(): Flow<String?>
    fun observeCheckedOnline(): Flow<Boolean?>
    fun observeAllDevices(): Flow<List<DeviceBean>>
    fun getAllDevices(): List<DeviceBean>
    fun setAllOnline(isOnline: Boolean): Int
    fun deleteByMac(macAddress: String): Int
}
