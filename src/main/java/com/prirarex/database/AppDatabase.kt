package com.prirarex.database

import androidx.room.RoomDatabase
import app.dao.BikeTestRecordDao
import app.dao.DeviceDao
import app.dao.DeviceDpDao
import app.dao.FlowDao
import app.dao.MessageDataSource
import app.dao.NfcCardDataSource

/**
 * Each DAO is built on first use and then reused. Kotlin's default lazy is synchronized, so
 * concurrent first calls still create only one instance.
 */
abstract class AppDatabase : RoomDatabase(){
    private val deviceDao: Lazy<DeviceDao> = lazy {
        createDeviceDao()
    }
    private val statusDao: Lazy<DeviceDpDao> = lazy {
        createStatusDao()
    }
    private val tokenDao: Lazy<NfcCardDataSource> = lazy {
        createTokenDao()
    }
    private val flowDao: Lazy<FlowDao> = lazy {
        createFlowDao()
    }
    private val configDao: Lazy<BikeTestRecordDao> = lazy {
        createConfigDao()
    }
    private val sessionDao: Lazy<MessageDataSource> = lazy {
        createSessionDao()
    }

    fun deviceDao(): DeviceDao {
        return deviceDao.value
    }
    fun deviceDpDao(): DeviceDpDao {
        return statusDao.value
    }
    fun getFlowDao(): FlowDao {
        return flowDao.value
    }

    /**
     * 获取会话表
     */
    fun messageDao() : MessageDataSource {
        return sessionDao.value
    }

    fun nfcCardDao(): NfcCardDataSource {
        return tokenDao.value
    }
    /**
     * Subclasses implement these. Callers should go through the matching get methods, which return
     * the cached instance.
     */
    abstract fun createTokenDao(): NfcCardDataSource
    abstract fun createDeviceDao(): DeviceDao
    abstract fun createStatusDao(): DeviceDpDao
    abstract fun createConfigDao(): BikeTestRecordDao
    abstract fun createFlowDao(): FlowDao

    /**
     * 构造消息表
     */
    abstract fun createSessionDao(): MessageDataSource
}
