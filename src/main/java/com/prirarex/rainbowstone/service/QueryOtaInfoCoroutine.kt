/*
 * Calls the API for the device's OTA info and returns the response unchanged, so any exception
 * thrown by the call reaches the caller.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.retrofit.ApiResponse

suspend fun queryOtaInfoCoroutine(service: ForegroundService,otaRequestInfo: OtaRequestInfo) : ApiResponse<OtaInfo> {
    return service.apiService.getDeviceOta(otaRequestInfo)
}
