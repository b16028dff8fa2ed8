/*
 * Collects update info from the repository's OTA channel and switches the version screen between
 * its new-version and no-new-version states. When an update exists, it fills in the version text
 * and gives the upgrade button a click listener bound to that info. collectLatest cancels handling
 * of an older value when a newer one arrives.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import kotlinx.coroutines.flow.collectLatest
import app.log.RcLog
import repository.DevicesRepository

internal class BtModuleOtaCollector(
    private val activity: DeviceVersionActivity
    ) {
    suspend operator fun invoke() {
        DevicesRepository.otaChannel.collectLatest { otaInfo ->
RcLog.logDebug(activity.TAG, "[collectBtModuleOta]otaInfo:${otaInfo} ")
            // A null value is treated the same as having no newer version.
            if (otaInfo != null && otaInfo.hasNewVersion()) {
                val versionName = activity.binding.layoutOtaInfo.mtvNewVersionValue
                versionName.text = otaInfo.version
                val upgradeButton = activity.binding.layoutOtaInfo.mbUpgrade
                upgradeButton.withTagId(100L).setClickListener(
                    OtaUpgradeClickListener(
                        activity,
                        otaInfo
                    )
                )
                activity.showNewVersion()
            } else {
                activity.showNoNewVersion()
            }
        }
    }

}
