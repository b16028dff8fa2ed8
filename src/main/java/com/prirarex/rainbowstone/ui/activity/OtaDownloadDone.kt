/*
 * Suspend step that asks the activity to start the OTA download.
 */
package com.prirarex.rainbowstone.ui.activity

internal class OtaDownloadDone(private val activity: DeviceVersionActivity) {
    suspend fun resumeLabel() {
        activity.startOtaDownload()
    }
}
