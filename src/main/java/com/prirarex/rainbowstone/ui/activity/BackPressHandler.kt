/*
 * Routes a back press on the device version screen: if AppManager reports activities, it shows an
 * exit confirmation whose positive action is ExitConfirmAction; otherwise it just finishes the
 * screen.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.activity.OnBackPressedCallback
import app.nfc.repository.AppManager
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import repository.LanguageRepository

 /**
  * Starts disabled, so it intercepts nothing until it is enabled.
  */
 class BackPressHandler(private val activity: DeviceVersionActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        if (AppManager.hasActivities()) {
            CenterConfirmDialog(
                activity,
                message = LanguageRepository.formatResource(R.string.device_version_exit),
                positiveCallback = ExitConfirmAction(activity)
            ).show()
        } else {
            activity.finish()
        }
    }
}
