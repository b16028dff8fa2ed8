/*
 * Exposes the device network calls to the UI layer. Every method is a suspend function that passes
 * its arguments to one ApiDeviceRepository and returns that call's ApiResponse unchanged. Nothing
 * here launches a coroutine, switches dispatcher or catches errors, so callers must run these
 * inside their own coroutine, and any exception from the repository reaches them directly. The
 * only state is the lazily built repository, which all the calls share.
 */
package com.prirarex.rainbowstone.viewmodel

import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.bean.Self
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.repository.ApiDeviceRepository
import com.prirarex.rainbowstone.retrofit.ApiResponse

class ApiDeviceViewModel : BaseViewModel() {

    /**
     * The repository is built on the first call to any method and reused by every later call on
     * this view model instance. Kotlin's default lazy initialisation is synchronized, so
     * concurrent first calls still create only one repository.
     */
    private val repository by lazy { ApiDeviceRepository() }

    /**
     * 获取设备列表
     */
    suspend fun deviceList(): ApiResponse<List<DeviceBindEntity>> {
        return repository.deviceList()
    }

    /**
     * 获取设备自身信息
     */
    suspend fun deviceSelf(deviceId: String): ApiResponse<Self> {
        return repository.deviceSelf(deviceId)
    }

    /**
     * 解绑设备
     */
    suspend fun deviceUnBind(
        shareUid: String,
        deviceId: String,
        isClearData: Boolean,
        isSharedDevice: Boolean
    ): ApiResponse<Boolean> {
        // Both flags and the ids go through unchecked, so any checking happens in
        // the repository.
        return repository.deviceUnBind(shareUid, deviceId, isClearData, isSharedDevice)
    }

    /**
     * 取消设备分享
     */
    suspend fun deviceCannelBind(
        shareUid: String,
        deviceId: String,
        isClearData: Boolean
    ): ApiResponse<Boolean> {
        // Unlike deviceUnBind, this takes no isSharedDevice flag, and the other three arguments go
        // through in the same order.
        return repository.deviceCannelBind(shareUid, deviceId, isClearData)
    }

    /**
     * 设备设置
     */
    suspend fun deviceSetting(
        deviceId: String,
        deviceName: String,
        sysSetting: String,
        userSetting: String
    ): ApiResponse<Boolean> {
        return repository.deviceSetting(deviceId, deviceName, sysSetting, userSetting)
    }

    /**
     * 设备分享
     */
    suspend fun deviceShare(
        effectiveTime: Long,
        mobile: String,
        sn: String
    ): ApiResponse<Boolean> {
        return repository.deviceShare(effectiveTime, mobile, sn)
    }

    /**
     * 产品图片/模组信息查询
     */
    suspend fun modelInfo(deviceId: String): ApiResponse<ModeInfoImage> {
        return repository.modelInfo(deviceId)
    }

    /**
     * 端点查询
     */
    suspend fun endpoint(pid: String): ApiResponse<List<MenuEntity>> {
        return repository.endpoint(pid)
    }

    /**
     * userId is forwarded as given.
     */
    suspend fun getUpgrade(userId: String): ApiResponse<UpgradeEntity> {
        return repository.getUpgrade(userId)
    }
}
