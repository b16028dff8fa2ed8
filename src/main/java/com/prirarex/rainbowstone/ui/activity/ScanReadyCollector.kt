package com.prirarex.rainbowstone.ui.activity

import android.view.View

internal suspend fun AddDeviceActivity.ScanReadyCollector(scanReady: Boolean) {
    logObserver()
    // When not ready, the label is shown and the button is dimmed to 40% and disabled.
    viewBindingOf.labelFour.visibility = if (scanReady) View.GONE else View.VISIBLE
    viewBindingOf.actionButton.apply {
        alpha = if (scanReady) 1f else 0.4f
        isEnabled = scanReady
    }
}
