/*
 * Checks where the app starts. The launcher intent must name Splash. A new user who accepts the
 * agreement dialog reaches the login screen, and a stored login goes straight to Main.
 */
package com.prirarex.rainbowstone

import android.content.Intent
import com.prirarex.rainbowstone.ui.activity.LoginActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The program's start: the launcher intent opens Splash, which leads to Login or Main. */
class StartTest : AppTest() {
    /**
     * The !! makes the test fail at once if the package has no launcher intent.
     */
    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun newUserAcceptsTheAgreementAndGetsTheLoginScreen() {
        assertEquals(SplashActivity::class.java.name, launcher().component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, launcher()).setup()
        // The dialog appears after Splash has started, so the test waits for it instead of reading
        // it at once.
        waitUntil("the agreement dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        view<android.view.View>(dialog.window!!.decorView, "btn_ok").performClick()
        val login = started(LoginActivity::class.java)
        assertTrue(view<android.view.View>(login, "btn_login").isShown)
    }

    @Test
    fun storedTokenLeadsToTheMainScreen() {
        // The login is stored before Splash is built, so Splash finds it when it starts.
        loggedIn()
        Robolectric.buildActivity(SplashActivity::class.java, launcher()).setup()
        started(MainActivity::class.java)
    }
}
