/*
 * Holds one lazily built Room database and exposes it both as Dagger providers and as direct
 * helper calls for device, data-point, NFC card and key records. Either init or provideDatabase
 * must store the Application before db is first read, because the lazy builder reads it. Most
 * writes are fire-and-forget coroutines launched from MainScope on Dispatchers.IO, so callers get
 * no result, and separate calls may run in any order. Reads and the key methods run on the
 * caller's thread.
 */
package com.prirarex.database.di

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.prirarex.database.AppDatabase
import com.prirarex.database.dao.DeviceDao
import com.prirarex.database.dao.DeviceDpDao
import com.prirarex.database.dao.LatelySharedUsersDao
import com.prirarex.database.data.DeviceDpBean
import com.prirarex.database.data.NfcCard
import com.prirarex.extension.decodeHex
import com.prirarex.extension.toHex
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Module
object DatabaseModule {
    private const val TAG = "DatabaseModule"
    private const val DB_NAME = "rainbow_stone.db"
    /**
     * Serializes insertOrUpdateDp so its check and write for one call finish before another call's
     * check starts.
     */
    private val dpWriteMutex = Mutex()

    private lateinit var application: Application

    /**
     * Built on first access. Reading it before application is set throws
     * UninitializedPropertyAccessException from the lateinit field.
     */
    val db: AppDatabase by lazy {
        Room.databaseBuilder(application.applicationContext, AppDatabase::class.java, DB_NAME)
                .addCallback(CreatedCallBack)
                .addMigrations(*MIGRATIONS)
                .build()
    }

    fun init(application: Application) {
        this.application = application
        // Runs once per init and writes false into the stored status of device and data-point
        // rows.
        resetStatus()
    }

    private fun resetStatus() {
        MainScope().launch(Dispatchers.IO) {
            db.deviceDao.resetDeviceStatus(false)
            db.deviceDpDao.resetDeviceDpStatus(false)
        }
    }

    fun queryDevicesDpValue(macAddress: String, dpId: Int): String? {
        return db.deviceDpDao.queryDevicesDpValue(macAddress, dpId)
    }

    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: String) {
        // The value is written as text; the overloads below convert their input to this form
        // first.
        MainScope().launch(Dispatchers.IO) {
            db.deviceDpDao.modifyDeviceDpValue(macAddress, dpId, dpValue)
        }
    }

    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: Float) {
        // Written as the float's toString text, so 2.5f is stored as "2.5".
        modifyDeviceDpValue(macAddress, dpId, dpValue.toString())
    }

    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: Int) {
        modifyDeviceDpValue(macAddress, dpId, dpValue.toString())
    }

    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: Long) {
        modifyDeviceDpValue(macAddress, dpId, dpValue.toString())
    }

    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: Boolean) {
        // Routed through the Int overload, so true is stored as "1" and false as "0".
        modifyDeviceDpValue(macAddress, dpId, if (dpValue) 1 else 0)
    }

    fun clearAllData() {
        Log.d(TAG, "[clearAllData]")
        MainScope().launch(Dispatchers.IO) {
            db.nfcCardDao.deleteAll()
            db.clearAllTables()
        }
    }

    fun deviceOnline(address: String) {
        MainScope().launch(Dispatchers.IO) {
            db.deviceDao.modifyDeviceStatus(address, true)
            // Both updates share one coroutine, so the data-point status is written only after the
            // device status.
            db.deviceDpDao.modifyDeviceDpStatus(address, true)
        }
    }

    fun deviceOffline(address: String) {
        MainScope().launch(Dispatchers.IO) {
            db.deviceDao.modifyDeviceStatus(address, false)
            db.deviceDpDao.modifyDeviceDpStatus(address, false)
        }
    }

    fun changeDeviceName(address: String, newName: String) {
        MainScope().launch(Dispatchers.IO) {
            db.deviceDao.modifyDeviceName(address, newName)
        }
    }

    fun removeDevice(address: String) {
        MainScope().launch(Dispatchers.IO) {
            db.deviceDao.removeDeviceByAddress(address)
            // Device row and its data-point rows are removed in that order within one coroutine.
            db.deviceDpDao.removeDeviceDpByAddress(address)
        }
    }

    fun queryCard(uid: Long): NfcCard? {
        return db.nfcCardDao.queryCard(uid)
    }

    fun queryCardFlow(macAddress: String, uid: Long): Flow<NfcCard> {
        return db.nfcCardDao.queryCardFlow(macAddress, uid)
    }

    fun getNfcCardListFlow(macAddress: String): Flow<List<NfcCard>> {
        return db.nfcCardDao.queryNfcCardListFlow(macAddress)
    }

    fun changeMobile(oldMobile: String, newMobile: String) {
        Log.d(TAG, "[changeMobile]oldMobile:$oldMobile,  newMobile:$newMobile")
        MainScope().launch(Dispatchers.IO) {
            db.deviceDao.changeMobile(oldMobile, newMobile)
            db.deviceDpDao.changeMobile(oldMobile, newMobile)
        }
    }

    object CreatedCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
        }
    }

    // Adds the BLE secret key and product model columns to the device table
    object Migrate1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Added without a default, so existing rows get NULL in both new columns.
            database.execSQL("ALTER TABLE device  ADD COLUMN bleSecretKey TEXT")
            database.execSQL("ALTER TABLE device  ADD COLUMN productModelName TEXT")
        }

    }

    /**
     * Handed to the builder; only the version 1 to 2 step is listed.
     */
    private val MIGRATIONS = arrayOf(Migrate1To2)

    @Provides
    fun provideDeviceDao(database: AppDatabase): DeviceDao {
        return database.deviceDao
    }

    @Provides
    fun provideDeviceDpDao(database: AppDatabase): DeviceDpDao {
        return database.deviceDpDao
    }

    @Provides
    fun provideLatelySharedUsersDao(database: AppDatabase): LatelySharedUsersDao {
        return database.latelySharedUsersDao
    }

    /**
     * Runs synchronously. The builder does not allow main-thread queries, so call this from a
     * background thread. Returns null when no device row or no stored key exists.
     */
    fun getSecretKey(macAddress: String): ByteArray? {
        val bean = db.deviceDao.queryDeviceByAddress(macAddress)
        return bean?.bleSecretKey?.decodeHex()
    }

    fun setSecretKey(macAddress: String, secretKey: ByteArray) {
        // Stored as hex text via toHex, which getSecretKey reverses with decodeHex.
        db.deviceDao.modifyDeviceBleSecretKey(macAddress, secretKey.toHex())
    }

    fun clearSecretKey(macAddress: String) {
        // Writing null makes later getSecretKey calls return null.
        db.deviceDao.modifyDeviceBleSecretKey(macAddress, null)
    }

    fun updateModeName(macAddress: String, deviceDefaultName: String, productModelName: String) {
        db.deviceDao.updateModeName(macAddress, deviceDefaultName, productModelName)
    }

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // Sets application only if init has not run, so injection alone is enough to build db.
        if (!::application.isInitialized) application = appContext.applicationContext as Application
        return db
    }

    fun insertOrUpdateDp(dp: DeviceDpBean) {
        MainScope().launch(Dispatchers.IO) {
            dpWriteMutex.withLock {
                // A row counts as existing when one matches both macAddress and dpId. Under the
                // mutex, two calls for the same pair cannot both see null and both insert.
                if (db.deviceDpDao.getDeviceDpByAddressAndId(dp.macAddress, dp.dpId) == null) {
                    db.deviceDpDao.insert(dp)
                } else {
                    db.deviceDpDao.update(dp)
                }
            }
        }
    }
}
