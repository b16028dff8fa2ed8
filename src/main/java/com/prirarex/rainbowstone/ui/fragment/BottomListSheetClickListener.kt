/*
 * Click handler that dismisses the home fragment's bottom sheet dialog, whichever view was tapped.
 */
package com.prirarex.rainbowstone.ui.fragment

import android.view.View

class BottomListSheetClickListener(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.bottomSheetDialog.dismiss()
    }
}
