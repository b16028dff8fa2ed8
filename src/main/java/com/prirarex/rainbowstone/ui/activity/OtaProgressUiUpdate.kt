/*
 * Shows progress on the OTA info layout as the bar's secondary progress and as text, so a value of
 * 42 becomes "42%".
 */
package com.prirarex.rainbowstone.ui.activity

internal class OtaProgressUiUpdate(private val activity: DeviceVersionActivity, private val progress: Int) {
    suspend fun resumeLabel() {
        activity.binding.layoutOtaInfo.apply {
            pbProgress.secondaryProgress = progress
            mtvProgress.text = "${progress}%"
        }
    }
}
