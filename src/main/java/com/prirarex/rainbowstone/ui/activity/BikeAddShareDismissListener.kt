/*
 * A click handler that closes the given edit dialog, whatever view was clicked.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import com.prirarex.rainbowstone.widgets.CustomDialog

class BikeAddShareDismissListener(
   private val editDialog: CustomDialog,
) : ((View)->Unit) {

    override fun invoke(it: View) {
        editDialog.dismiss()
    }


}
