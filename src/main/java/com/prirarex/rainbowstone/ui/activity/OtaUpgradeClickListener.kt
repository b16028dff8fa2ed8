/*
 * Click handler that starts an OTA upgrade with the OtaInfo it was built with, ignoring the view.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import com.prirarex.rainbowstone.bean.OtaInfo

class OtaUpgradeClickListener(
    private val activity: DeviceVersionActivity,
    private val otaInfo: OtaInfo
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.startOtaUpgrade(otaInfo)
    }
}
