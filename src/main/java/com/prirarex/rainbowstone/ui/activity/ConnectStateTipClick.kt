/*
 * Handles a tap while a device is being added. It reads the current BLE connection state once,
 * shows a toast for that stage, and then removes the stored device entry for the image's sn off
 * the main thread. The connecting, service-discovery and notification-opening states share one
 * message, and verifying has its own. Every other state falls through to the third message.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConnectStateTipClick(
    private val activity: AddDeviceActivity, private val image: ModeInfoImage
) : () -> Unit {
    override fun invoke() {
        // check tip
        val state = BleRepository.connectState().value
        // The state is read once at tap time, so a later change does not alter this toast. A null
        // or unlisted state lands in the else branch.
        when (state) {
            ConnectState.CONNECTING, ConnectState.SERVICE_DISCOVERING, ConnectState.NOTIFICATION_OPENING -> {
                val message = LanguageRepository.formatResource(R.string.tip_connecting)
                activity.showActivityToastOnMain(message)
            }
            ConnectState.VERIFYING -> {
                val message = LanguageRepository.formatResource(R.string.tip_bluetooth_signing)
                activity.showActivityToastOnMain(message)
            }
            else -> {
                val message = LanguageRepository.formatResource(R.string.tip_download_updating_bounded)
                activity.showActivityToastOnMain(message)
            }
        }
        // This runs on Dispatchers.IO inside the activity's lifecycleScope, after the toast is
        // requested. The database delete stays off the UI thread and is tied to the activity's
        // lifecycle.
        activity.lifecycleScope.launch(Dispatchers.IO) { ConnectStateSnSaver(image).run() }
    }
}
