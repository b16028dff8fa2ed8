package com.prirarex.rainbowstone

import android.app.Activity
import android.view.View
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog

/** What the account tests share: typing into a screen and the dialog on it. */
abstract class AccountScreens : AppTest() {
    /** Fills the [fields] (id to text), then taps [button]. */
    fun submit(a: Activity, button: String, vararg fields: Pair<String, String>) {
        fields.forEach { (id, text) -> view<EditText>(a, id).setText(text) }
        tap(a, button)
    }
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView
}
