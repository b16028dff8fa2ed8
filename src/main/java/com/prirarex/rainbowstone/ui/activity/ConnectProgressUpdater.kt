package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R

internal suspend fun AddDeviceActivity.ConnectProgressUpdater() {
    // Nothing happens when the binding is null. The progress is fixed at 50 and the failure icon
    // is shown.
    connectDialogBindingOf?.apply {
        progress.progress = 50
        trackTitle.text = "50%"
        previous.setImageResource(R.drawable.failure)
    }
}
