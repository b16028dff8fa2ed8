package app.viewmodel

import app.base.BaseViewModel
import repository.ApiDeviceRepository

/**
 * Each method forwards its arguments unchanged to one ApiDeviceRepository call. Read the call on
 * the right, not the wrapper's name.
 */
class DeviceViewModel : BaseViewModel() {
    /**
     * Created lazily on first use, once per ViewModel instance.
     */
    val apiService:ApiDeviceRepository by lazy { ApiDeviceRepository() }

    suspend fun updateDeviceSetting(deviceId:String,type: String, data: Boolean) = apiService.cancelBind(deviceId, type, data)
    suspend fun getBoundDevices() = apiService.getDeviceList()
    suspend fun getSelfInfo(deviceId:String) = apiService.getDeviceSelf(deviceId)
    suspend fun updateDeviceName(devId: Long, name: String, shareAccount: String) = apiService.shareDevice(devId,name, shareAccount)
    suspend fun updateDeviceState(deviceId: String, type: String,data: Boolean,userTransfer: Boolean) = apiService.unbindDevice(deviceId, type, data, userTransfer)
    suspend fun getMenuList(deviceId:String) = apiService.getEndpoint(deviceId)

    suspend fun sendDeviceCommand(deviceId: String, ep: String) = apiService.getCommandStatus(deviceId, ep)
    suspend fun getGpsLocation(deviceId: String, directiveEp: String) =  apiService.getGps(deviceId, directiveEp)
    suspend fun getUpdateDevice(deviceId: String) = apiService.getUpgrade(deviceId)

    /**
     * A null pid is passed through unchanged.
     */
    suspend fun getModeInfo(pid: String?) = apiService.getModelInfo(pid)
}
