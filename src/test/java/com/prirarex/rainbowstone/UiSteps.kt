package com.prirarex.rainbowstone

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog

/** Steps the settings-area tests share: dialogs, taps on shown texts, the intents the app started. */
fun shownDialog(): Dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: throw AssertionError("no dialog showing")

fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps the row (the nearest clickable view) that shows [text]. */
fun tapText(root: View, text: String) {
    var v = root.withText(text) ?: throw AssertionError("\"$text\" not shown")
    while (!v.isClickable) v = v.parent as View
    v.performClick()
}

fun AppTest.tap(root: View, idName: String) = view<View>(root, idName).performClick()

fun AppTest.tap(activity: Activity, idName: String) = tap(activity.window.decorView, idName)

fun AppTest.confirm() = tap(shownDialog().window!!.decorView, "cv_positive")

fun AppTest.nextIntent(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")

fun AppTest.text(activity: Activity, idName: String) = text(activity.window.decorView, idName)

/** The phone's network passes its connectivity check; the app hears it through its network callback. */
fun AppTest.online() {
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
}


/** Waits until the view [idName] of [activity] shows [expected] (texts are set from the app's threads). */
fun AppTest.showsText(activity: Activity, idName: String, expected: String) =
    waitUntil("$idName to show \"$expected\" (was \"${text(activity, idName)}\")") { text(activity, idName) == expected }
