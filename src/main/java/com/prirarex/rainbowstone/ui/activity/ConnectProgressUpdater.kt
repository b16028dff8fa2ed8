/*
 * When the connect dialog binding exists, sets its progress bar and title to 50% and shows the
 * failure icon; otherwise it does nothing.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R

internal suspend fun AddDeviceActivity.ConnectProgressUpdater() {
    connectDialogBinding?.apply {
        playerProgress.progress = 50
        txtBigTitle.text = "50%"
        controlPrev.setImageResource(R.drawable.failure)
    }
}
