/*
 * Watches the unlock state and counts the device as online only when that state is exactly true.
 * The upgrade button is enabled to match. If the device goes offline while AppManager reports an
 * upgrade in progress, a failure dialog is shown.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform
import app.log.RcLog
import app.nfc.repository.AppManager
import repository.DevicesRepository

internal class OnlineStateCollector(private val activity: DeviceVersionActivity) {

    suspend operator fun invoke() {
        // distinctUntilChanged runs before the mapping, so null followed by false passes both
        // values, and each one emits false.
        DevicesRepository.unlockStateFlow.distinctUntilChanged()
            .transform {
                emit(
                    it == true
                )
            }.collectLatest { online ->
RcLog.logDebug(activity.TAG, "[collectOnlineFlow]online:${online} ")
                activity.binding.layoutOtaInfo.mbUpgrade.isEnabled = online
                // The device went offline while an upgrade was running
                if (!online and AppManager.isUpgrading()) {
                    // The dialog cannot be cancelled; its positive action runs
                    // OnlineDisconnectCallback.
                    CenterConfirmDialog(
                        activity,
                        message = "升级失败",
                        exMessage = "设备连接已断开",
                        messageAlignment = View.TEXT_ALIGNMENT_CENTER,
                        cancelable = false,
                        positiveCallback = OnlineDisconnectCallback(activity),
                        negativeString = ""
                    ).show()
                }
            }
    }
}
