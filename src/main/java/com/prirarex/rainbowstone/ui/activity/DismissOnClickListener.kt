/*
 * Click handler that dismisses the given dialog no matter which view was clicked.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import com.prirarex.rainbowstone.widgets.CustomDialog

class DismissOnClickListener(private val editDialog: CustomDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        editDialog.dismiss()
    }

}
