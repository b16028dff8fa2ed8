/*
 * Passes bike test record queries, inserts and deletes straight to a caller-supplied
 * BikeTestRecordDao on the caller's thread, and starts a bench test by sending the SEND command
 * over Bluetooth.
 */
package com.prirarex.rainbowstone.viewmodel

import com.prirarex.bluetooth.BleController
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.dao.BikeTestRecordDao
import com.prirarex.database.data.BikeTestRecord
import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.repository.ApiDeviceRepository

class BikeTestViewModel : BaseViewModel() {
    private val repository: ApiDeviceRepository by lazy {
        ApiDeviceRepository()
    }

    /**
     * No DAO is held; every call takes one from the caller.
     */
    fun queryAll(dao: BikeTestRecordDao): List<BikeTestRecord> {
        return dao.queryAll()
    }

    fun deleteAll(dao: BikeTestRecordDao) {
        dao.deleteAll()
    }

    fun insert(dao: BikeTestRecordDao, bikeTestRecord: BikeTestRecord) {
        dao.insert(bikeTestRecord)
    }

    /**
     * 台架测试
     */
    fun bikeTest() {
        BleController.setBikeTest(BleProtocol.BikeTestCmd.SEND)
    }

}
