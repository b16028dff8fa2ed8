/*
 * When scan-ready, hides textView8 and fully enables the button; otherwise shows textView8, dims
 * the button to 40% opacity and disables it.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import app.log.RcLog

internal suspend fun AddDeviceActivity.ScanReadyCollector(scanReady: Boolean) {
    RcLog.d(TAG, "[observer]scanReady:$scanReady")
    viewBinding.textView8.visibility = if (scanReady) View.GONE else View.VISIBLE
    viewBinding.button.apply {
        alpha = if (scanReady) 1f else 0.4f
        isEnabled = scanReady
    }
}
