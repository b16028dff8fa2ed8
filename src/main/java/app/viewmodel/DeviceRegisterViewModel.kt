/*
 * Forwards device registration to a lazily created ApiDeviceRepository, passing the four caller
 * arguments through and returning its ApiResponse<Boolean> straight to the suspending caller.
 */
package app.viewmodel

import app.base.BaseViewModel
import com.prirarex.rainbowstone.retrofit.ApiResponse
import repository.ApiDeviceRepository

class DeviceRegisterViewModel: BaseViewModel() {

    val apiService by lazy { ApiDeviceRepository() }

    /*
    * 设备注册接口
    * */
    suspend fun registerDevice(productKey: String, deviceName: String, deviceSecret: String, mac: String): ApiResponse<Boolean> {
        return apiService.registerDevice(productKey, deviceName, deviceSecret, mac, "")
    }
}
