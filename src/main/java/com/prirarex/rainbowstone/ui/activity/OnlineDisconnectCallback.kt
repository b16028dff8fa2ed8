/*
 * Resets AppManager and then shows the new-version layout again.
 */
package com.prirarex.rainbowstone.ui.activity

import app.nfc.repository.AppManager

internal class OnlineDisconnectCallback(private val activity: DeviceVersionActivity) :
    () -> Unit {
    override fun invoke() {
        AppManager.reset()
        activity.showNewVersion()
    }

}
