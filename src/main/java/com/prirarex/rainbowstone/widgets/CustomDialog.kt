package com.prirarex.rainbowstone.widgets

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog in the given theme that shows the given view. */
class CustomDialog(context: Context, view: View, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(view)
    }
}
