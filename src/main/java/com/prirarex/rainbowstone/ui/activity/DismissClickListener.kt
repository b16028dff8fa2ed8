/*
 * Click handler, usable as a function value, that closes the given dialog on any click.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import com.prirarex.rainbowstone.widgets.CustomDialog

/**
 * 取消按钮点击事件
 */
class DismissClickListener(
    private val editDialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(it: View) {
        editDialog.dismiss()
    }
}
