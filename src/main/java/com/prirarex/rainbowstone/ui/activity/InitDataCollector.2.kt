package com.prirarex.rainbowstone.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.e_2
import repository.DevicesRepository

/**
 * Drives version-match handling whenever the software version or the OTA channel changes.
 */
class InitDataCollector(private val activity: DeviceVersionActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // combine waits until both flows have emitted; the channel value is dropped, but each new
        // channel emission re-sends the current version. collectLatest cancels an unfinished
        // handler when a newer value arrives.
        e_2.k(
            e_2.k(DevicesRepository.btSoftwareVersionFlow)
                .combine(e_2.k(DevicesRepository.otaChannel)) { softwareVersion, _ ->
                    softwareVersion
                }
        )
            .collectLatest(OnVersionMatched(activity))
    }
}
