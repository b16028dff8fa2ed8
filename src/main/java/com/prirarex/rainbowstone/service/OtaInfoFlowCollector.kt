/*
 * Recomputes the OTA query whenever the serial number, Bluetooth software version, Bluetooth
 * hardware version or internet availability changes, then passes the result to a new handler. Each
 * input is deduplicated, and so is the combined request, so an unchanged request triggers no
 * repeat query. collectLatest cancels an unfinished handle call when a newer request arrives.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.rainbowstone.repository.PhoneStatusRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.DevicesRepository

// ✅ OTA flow collector
class OtaInfoFlowCollector(private val service: ForegroundService) {

    suspend fun collect() {
        combine(
            DevicesRepository.serialNumberFlow.distinctUntilChanged(),
            DevicesRepository.btSoftwareVersionFlow.distinctUntilChanged(),
            DevicesRepository.btHardwareVersionFlow.distinctUntilChanged(),
            PhoneStatusRepository.getInternetFlow().distinctUntilChanged()
        ) { catSN: String?, swVersion: String?, hwVersion: String?, internet: Boolean ->
            return@combine OtaRequestBuilder().buildOtaRequest(catSN, swVersion, hwVersion, internet)
        }.distinctUntilChanged().collectLatest { otaRequestInfo: com.prirarex.rainbowstone.bean.OtaRequestInfo? ->
            OtaRequestHandler(service).handle(otaRequestInfo)
        }
    }
}
