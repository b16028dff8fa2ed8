package com.prirarex.rainbowstone.viewmodel

import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.repository.ApiDeviceRepository
import com.prirarex.rainbowstone.retrofit.ApiResponse

class ModifyDeviceInfoViewModel : BaseViewModel() {

    private val repository: ApiDeviceRepository by lazy {
        ApiDeviceRepository()
    }

    /**
     * 用户修改设备信息
     */
    suspend fun deviceSetting(deviceId:String, deviceName:String, sysSetting:String,deviceSetting:String): ApiResponse<Boolean>{
        // All four values go to the repository as given, with no check on
        // deviceId here.
        return repository.deviceSetting(deviceId, deviceName, sysSetting,deviceSetting )
    }
}
