/*
 * Forwards a non-null OTA request to the service's query call. A null request from incomplete
 * inputs does nothing.
 */
package com.prirarex.rainbowstone.service

// ✅ OTA request handler
class OtaRequestHandler(private val service: ForegroundService) {

    fun handle(otaRequestInfo: com.prirarex.rainbowstone.bean.OtaRequestInfo?) {
        otaRequestInfo?.let { requestInfo: com.prirarex.rainbowstone.bean.OtaRequestInfo ->
            service.callQueryOtaInfo(requestInfo)
        }
    }
}
