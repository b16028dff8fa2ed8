/*
 * Base class for the Room database: Room's generated subclass implements the abstract create
 * methods, and each public accessor returns a DAO built on its first request and then reused.
 * Callers should use the accessors rather than the create methods, so each DAO instance is shared
 * by the whole app.
 */
package com.prirarex.database

import androidx.room.RoomDatabase
import app.dao.BikeTestRecordDao
import app.dao.DeviceDao
import app.dao.DeviceDpDao
import app.dao.LatelySharedUsersDao
import app.dao.MessageDataSource
import app.dao.NfcCardDataSource

abstract class AppDatabase : RoomDatabase(){
    /**
     * Each lazy holder calls its create method on the first value read and caches the result; the
     * default synchronized mode means concurrent first reads still produce a single instance.
     */
    private val deviceDao: Lazy<DeviceDao> = lazy {
        createDeviceDao()
    }
    private val deviceDpDao: Lazy<DeviceDpDao> = lazy {
        createDeviceDpDao()
    }
    private val nfcCardDao: Lazy<NfcCardDataSource> = lazy {
        createNfcCardDao()
    }
    private val latelySharedUsersDao: Lazy<LatelySharedUsersDao> = lazy {
        createLatelySharedUsersDao()
    }
    private val bikeTestRecordDao: Lazy<BikeTestRecordDao> = lazy {
        createBikeTestRecordDao()
    }
    private val messageDao: Lazy<MessageDataSource> = lazy {
        createMessageDao()
    }

    fun deviceDao(): DeviceDao {
        return deviceDao.value
    }
    fun deviceDpDao(): DeviceDpDao {
        return deviceDpDao.value
    }
    fun latelySharedUsersDao(): LatelySharedUsersDao {
        return latelySharedUsersDao.value
    }

    /**
     * 获取会话表
     */
    fun messageDao() : MessageDataSource {
        return messageDao.value
    }

    fun nfcCardDao(): NfcCardDataSource {
        return nfcCardDao.value
    }
    /**
     * Implemented by Room; these are called from the lazy holders above.
     */
    abstract fun createNfcCardDao(): NfcCardDataSource
    abstract fun createDeviceDao(): DeviceDao
    abstract fun createDeviceDpDao(): DeviceDpDao
    abstract fun createBikeTestRecordDao(): BikeTestRecordDao
    abstract fun createLatelySharedUsersDao(): LatelySharedUsersDao

    /**
     * 构造消息表
     */
    abstract fun createMessageDao(): MessageDataSource
}
