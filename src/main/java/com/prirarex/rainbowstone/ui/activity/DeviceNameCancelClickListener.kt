/*
 * Click handler that only dismisses the given dialog and ignores the clicked view.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import com.prirarex.rainbowstone.widgets.CustomDialog

class DeviceNameCancelClickListener(
    private val editDialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        editDialog.dismiss()
    }
}
