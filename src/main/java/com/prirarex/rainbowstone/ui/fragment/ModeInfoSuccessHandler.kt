/*
 * Handles a model-info response. A null result does nothing; otherwise the model image is saved to
 * preferences under the MAC, and then the serial number and names are written to the database.
 */
package com.prirarex.rainbowstone.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.prirarex.bluetooth.bean.ModeInfoImage
import app.dbmodule.DatabaseModule
import kotlinx.coroutines.launch
import app.log.RcLog
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import kotlinx.coroutines.Dispatchers

class ModeInfoSuccessHandler(private val fragment: HomeFragment,private val mac: String) :
    (ModeInfoImage?) -> Unit {
    override fun invoke(modeInfoImage: ModeInfoImage?) {
        RcLog.logDebug(fragment.className, "[modelInfo]" + modeInfoImage)
        modeInfoImage?.let {
            PreferenceStore.saveModelImage(
                mac,
                modeInfoImage.productModelImage
            )
            // The database write runs on the IO dispatcher in the fragment's lifecycle scope, so
            // it is cancelled if that lifecycle ends first.
            fragment.lifecycleScope.launch(
                Dispatchers.IO
            ) {
                DatabaseModule.saveDeviceInfo(
                    it.sn,
                    it.deviceDefaultName, it.productModelName
                )
            }
        }
    }
}
