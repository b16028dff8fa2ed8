package com.prirarex.rainbowstone

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the account tests share: screens opened and closed per test, taps and typing. */
abstract class AccountScreens : AppTest() {
    val opened = mutableListOf<ActivityController<*>>()

    /** Screens opened here are closed after each test, so none of them keeps answering the shared account flow. */
    @After
    fun close() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** The screen the app started next, opened; [startedIntent] only checks that it was started. */
    fun <T : Activity> next(cls: Class<T>): T = open(cls, startedIntent(cls))

    fun startedIntent(cls: Class<*>): Intent {
        var next: Intent? = null
        waitUntil("${cls.simpleName} to be started") { next = shadowOf(app).nextStartedActivity; next?.component?.className == cls.name }
        return next!!
    }

    fun click(root: View, id: String) = view<View>(root, id).performClick()
    fun click(a: Activity, id: String) = click(a.window.decorView, id)
    /** Fills the [fields] (id to text), then taps [button]. */
    fun submit(a: Activity, button: String, vararg fields: Pair<String, String>) {
        fields.forEach { (id, text) -> view<EditText>(a, id).setText(text) }
        click(a, button)
    }
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Logged in, with the token stored where the app's requests read it. */
    fun login(phone: String) {
        loggedIn(phone)
        idle(300)
    }
}
