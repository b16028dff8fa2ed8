/*
 * Forwards Aliyun OSS token requests and log-report URLs to ApiDeviceRepository and returns its
 * ApiResponse results unchanged; both calls suspend, so they must run inside a coroutine.
 */
package com.prirarex.rainbowstone.viewmodel

import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.repository.ApiDeviceRepository
import com.prirarex.rainbowstone.retrofit.ApiResponse

class DeviceVersionViewModel : BaseViewModel() {
    /**
     * Built on first use, not when the view model is created.
     */
    private val apiDeviceRepository: ApiDeviceRepository by lazy {
        ApiDeviceRepository()
    }

    /**
     * 获取阿里云token
     */
    suspend fun getAliOssToken(): ApiResponse<AliOssToken> {
        return apiDeviceRepository.getAliOssToken()
    }

    /**
     * 上报log
     */
    suspend fun reportLog(url: String): ApiResponse<Boolean> {
        // The url is passed to the repository unchanged.
        return apiDeviceRepository.reportLog(url)
    }
}
