/*
 * Requests the instrument serial number over Bluetooth.
 */
package com.prirarex.rainbowstone.viewmodel

import androidx.lifecycle.viewModelScope
import com.prirarex.bluetooth.BleController
import com.prirarex.rainbowstone.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceInfoViewModel : BaseViewModel() {

    /**
     * 获取仪器SN
     */
    fun instrumentSN() {
        // Runs on the IO dispatcher, and is cancelled when viewModelScope ends.
        viewModelScope.launch(Dispatchers.IO) {
            BleController.instrumentSN()
        }
    }
}
