package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.withResumed
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.log.RcLog
import repository.DevicesRepository

class InitDataCollector(
    private val activity: BikeInfoActivity,
) {
    /**
     * 检查版本更新状态
     * 内聚版本号变化和OTA信息变化，在Lifecycle中安全更新UI
     */
    suspend fun collectVersion() {
        // combine waits until each of the three flows has emitted once, then re-evaluates whenever
        // any of them changes.
        combine(
            DevicesRepository.getUnlockStateFlow().distinctUntilChanged(),
            DevicesRepository.getBtSoftwareVersionFlow().distinctUntilChanged(),
            DevicesRepository.getOtaChannel().distinctUntilChanged(),
        ) { unlockState, version, otaInfo ->
            // null while the unlock state is unknown or false
            when {
                unlockState == null -> null
                unlockState == false -> null
                // Only true when the reported version differs from the OTA version and the OTA
                // info itself reports a new version.
                otaInfo != null -> version != otaInfo.version && otaInfo.hasNewVersion()
                else -> false
            }
        }.distinctUntilChanged().collectLatest { hasNewVersion ->
            RcLog.d(activity.TAG, "[hasNewVersion]hasNewVersion:$hasNewVersion ")
            // The UI is updated only while the activity is resumed. collectLatest drops a pending
            // update when a newer value arrives.
            activity.withResumed {
                val statusText = activity.binding.tvUpdateStatus
                when (hasNewVersion) {
                    // A null or false unlock state clears the label.
                    null -> statusText.setText("")
                    true -> {
                        statusText.setText(activity.getResString(2131886622))
                        statusText.setTextColor(activity.getColor(2131100287))
                    }
                    else -> {
                        statusText.setText(activity.getResString(2131886589))
                        statusText.setTextColor(activity.getColor(2131100310))
                    }
                }
            }
        }
    }
}
