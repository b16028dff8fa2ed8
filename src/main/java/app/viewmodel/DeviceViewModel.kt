package app.viewmodel

import app.base.BaseViewModel
import repository.ApiDeviceRepository

/**
 * Each method forwards its arguments unchanged to the ApiDeviceRepository call of the same name;
 * getMenuList, getGpsLocation and getUpdateDevice call getEndpoint, getGps and getUpgrade.
 */
class DeviceViewModel : BaseViewModel() {
    /**
     * Created lazily on first use, once per ViewModel instance.
     */
    val apiService:ApiDeviceRepository by lazy { ApiDeviceRepository() }

    suspend fun cancelBind(shareUid: String, sn: String, isForced: Boolean) = apiService.cancelBind(shareUid, sn, isForced)
    suspend fun getDeviceList() = apiService.getDeviceList()
    suspend fun getDeviceSelf(sn: String) = apiService.getDeviceSelf(sn)
    suspend fun shareDevice(effectiveTime: Long, mobile: String, sn: String) = apiService.shareDevice(effectiveTime, mobile, sn)
    suspend fun unbindDevice(shareUid: String, sn: String, isOwner: Boolean, isShared: Boolean) = apiService.unbindDevice(shareUid, sn, isOwner, isShared)
    suspend fun getMenuList(deviceId:String) = apiService.getEndpoint(deviceId)

    suspend fun getCommandStatus(sn: String, id: String) = apiService.getCommandStatus(sn, id)
    suspend fun getGpsLocation(deviceId: String, directiveEp: String) =  apiService.getGps(deviceId, directiveEp)
    suspend fun getUpdateDevice(deviceId: String) = apiService.getUpgrade(deviceId)

    /**
     * A null sn is passed through unchanged.
     */
    suspend fun getModelInfo(sn: String?) = apiService.getModelInfo(sn)
}
