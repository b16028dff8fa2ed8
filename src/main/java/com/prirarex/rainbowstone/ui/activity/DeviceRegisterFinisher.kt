package com.prirarex.rainbowstone.ui.activity

import androidx.core.view.isInvisible
import com.prirarex.rainbowstone.R
import kotlinx.coroutines.delay

internal class DeviceRegisterFinisher(private val activity: AddDeviceActivity) {
    suspend fun run() {
        activity.connectDialogBindingOf()?.apply {
            // 全部设置完毕，100%
            progress.progress = 100
            trackTitle.text = "100%"
            next.setImageResource(R.drawable.ic_device_success)
            playButton.isInvisible = true
        }
        // Keeps 100% visible for one second; lifecycleScope cancels this if the activity is
        // destroyed first.
        delay(1000L)
        activity.finish()
    }
}
