package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.log.RcLog
import repository.DevicesRepository
import repository.LanguageRepository

/**
 * One name, two owners: BikeInfoActivity shows the "new version" label (collectVersion),
 * DeviceVersionActivity reacts to its version matching the OTA one (invoke).
 */
class InitDataCollector private constructor(
    private val bikeInfo: BikeInfoActivity?,
    private val deviceVersion: DeviceVersionActivity?,
) {
    constructor(activity: BikeInfoActivity) : this(activity, null)
    constructor(activity: DeviceVersionActivity) : this(null, activity)

    /**
     * 检查版本更新状态
     * 内聚版本号变化和OTA信息变化，在Lifecycle中安全更新UI
     */
    suspend fun collectVersion() {
        val activity = bikeInfo ?: return
        // combine waits until each of the three flows has emitted once, then re-evaluates whenever
        // any of them changes.
        combine(
            DevicesRepository.unlockStateFlow.distinctUntilChanged(),
            DevicesRepository.btSoftwareVersionFlow.distinctUntilChanged(),
            DevicesRepository.otaChannel.distinctUntilChanged(),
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
                val statusText = activity.binding.mtvDeviceUpgrade
                when (hasNewVersion) {
                    // A null or false unlock state clears the label.
                    null -> statusText.setText("")
                    true -> {
                        statusText.setText(LanguageRepository.formatResource(R.string.text_new_version_found))
                        statusText.setTextColor(activity.getColor(R.color.red_color))
                    }
                    else -> {
                        statusText.setText(LanguageRepository.formatResource(R.string.text_latest_version))
                        statusText.setTextColor(activity.getColor(R.color.uncheck))
                    }
                }
            }
        }
    }

    /**
     * Drives version-match handling whenever the software version or the OTA channel changes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val activity = deviceVersion ?: return
        // combine waits until both flows have emitted; each new channel emission re-checks the
        // current version against it. collectLatest cancels an unfinished handler when a newer
        // value arrives.
        DevicesRepository.btSoftwareVersionFlow.distinctUntilChanged()
            .combine(DevicesRepository.otaChannel.distinctUntilChanged()) { softwareVersion, otaInfo ->
                VersionMatchCheck().resumeLabel(softwareVersion ?: "", otaInfo)
            }
            .distinctUntilChanged()
            .collectLatest(OnVersionMatched(activity)::onMatchResult)
    }
}
