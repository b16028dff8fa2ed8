/*
 * Shows the finished state in the connect dialog: progress 100, "100%", the success icon, and the
 * play/pause button hidden. It waits one second so that state stays on screen, then closes the
 * activity.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.core.view.isInvisible
import com.prirarex.rainbowstone.R
import kotlinx.coroutines.delay

internal class DeviceRegisterFinisher(private val activity: AddDeviceActivity) {
    suspend fun run() {
        activity.connectDialogBinding?.apply {
            // 全部设置完毕，100%
            playerProgress.progress = 100
            txtBigTitle.text = "100%"
            controlSkip.setImageResource(R.drawable.ic_device_success)
            btnPlayPause.isInvisible = true
        }
        // delay is cancellable, so if the launching scope is cancelled during this second, finish
        // is never reached. A null binding skips the UI step but still finishes.
        delay(1000L)
        activity.finish()
    }
}
