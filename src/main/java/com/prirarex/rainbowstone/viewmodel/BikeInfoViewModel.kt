/*
 * Handles local database edits and Bluetooth unbinding for a bike screen. Each method launches a
 * fire-and-forget coroutine in viewModelScope on Dispatchers.IO, so callers get no result, and
 * pending work is cancelled when the view model is cleared. Separate calls run as independent
 * coroutines with no ordering between them.
 */
package com.prirarex.rainbowstone.viewmodel

import androidx.lifecycle.viewModelScope
import com.prirarex.bluetooth.BleController
import com.prirarex.database.di.DatabaseModule
import com.prirarex.rainbowstone.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BikeInfoViewModel : BaseViewModel() {

    fun modifyDeviceDpValue(macAddress: String, dpId: Int, dpValue: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDpDao.modifyDeviceDpValue(macAddress, dpId, dpValue)
        }
    }

    fun removeDeviceByAddress(macAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDao.removeDeviceByAddress(macAddress)
        }
    }

    fun removeDeviceDpByAddress(macAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDpDao.removeDeviceDpByAddress(macAddress)
        }
    }

    fun modifyCheckedFirstDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseModule.db.deviceDao.modifyCheckedFirstDevice()
        }
    }

    fun instrumentUnbind(clearData: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // clearData picks which BleController unbind runs: true calls the variant that also
            // clears data, and false calls the plain unbind.
            if(clearData){
                BleController.instrumentUnbindAndClearData()
            }else{
                BleController.instrumentUnBind()
            }
        }
    }
}
