/*
 * Exit confirmation action: asks AppManager to finish all its activities, then finishes this
 * screen.
 */
package com.prirarex.rainbowstone.ui.activity

import app.nfc.repository.AppManager

 class ExitConfirmAction(private val activity: DeviceVersionActivity) : () -> Unit {
    override operator fun invoke() {
        AppManager.finishAll()
        activity.finish()
    }
}
