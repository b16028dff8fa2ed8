/*
 * Drives the login screen through its view binding: password login, SMS-code login with its resend
 * countdown, the country dial-code picker, and the screen's own refusals, plus an expired token
 * sending the user back to login. Each test types into the bound fields, ticks the agreement
 * checkbox and clicks login. Success is judged by three things: the main activity starting, the
 * token and account info appearing in shared preferences, and the foreground service being
 * started. Users and SMS codes come from the test server's store.
 */
package com.prirarex.rainbowstone

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.databinding.ActivityLoginBinding
import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.ui.activity.LoginActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The first child of the platform content frame is the layout root the activity set, which a
 * generated binding can bind to.
 */
fun content(a: Activity): View = a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

/** The stored token (JSON, "null" once cleared). */
fun storedToken(): String? = SPUtils.prefs().getString("token", "")

class LoginTest : AppTest() {
    // Binds over the activity's existing views, so clicks reach the very views the activity
    // listens to.
    private fun loginScreen() = launch(LoginActivity::class.java).let { it to ActivityLoginBinding.bind(content(it)) }

    private fun assertLoggedIn(phone: String) {
        started(MainActivity::class.java)
        // Polled, because the token is written only after the login response arrives; the quoted
        // token key marks the stored JSON object.
        waitUntil("the token stored") { storedToken()!!.contains("\"token\"") }
        assertTrue(SPUtils.prefs().getString("account_info", "")!!.contains(phone))
        // The application shadow's next started service must be the foreground service, so a login
        // has to start it.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun passwordLogin() {
        server.store().addUser("13800000101", "pass1234")
        val (_, b) = loginScreen()
        b.etAccount.setText("13800000101")
        b.etVerification.setText("pass1234")
        b.btnCheckboxView.btnCheckbox.isChecked = true
        b.btnLogin.performClick()
        assertLoggedIn("13800000101")
        waitForToast(string(R.string.login_success))
    }

    @Test
    fun smsCodeLoginWithCountdown() {
        server.store().addUser("13800000102", "pass1234")
        val (_, b) = loginScreen()
        b.btnSwitch.performClick()
        waitUntil("the SMS mode") { b.btnVerification.isShown }
        b.etAccount.setText("13800000102")
        b.btnVerification.performClick()
        // Once a code is requested, the button shows the countdown's first label and stays
        // disabled while it counts.
        waitUntil("the countdown") { b.btnVerification.text == "60秒" }
        assertFalse(b.btnVerification.isEnabled)
        b.etVerification.setText(server.latestCode("13800000102"))
        b.btnCheckboxView.btnCheckbox.isChecked = true
        b.btnLogin.performClick()
        assertLoggedIn("13800000102")
        // Advancing the main looper 62 seconds, past the countdown, must re-enable the button and
        // restore its get-code label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(62))
        assertTrue(b.btnVerification.isEnabled)
        assertEquals(string(R.string.some_str_get_code), b.btnVerification.text.toString())
    }

    @Test
    fun countryPickerShowsThePickedDialCode() {
        val (login, b) = loginScreen()
        b.btnSwitch.performClick()
        waitUntil("the SMS mode") { b.txCountry.isShown }
        b.txCountry.performClick()
        idle(200)
        val dialog = login.supportFragmentManager.findFragmentByTag("country") as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.searchEdittext)!!.text = "Germany"
        idle(200)
        // Depth-first search for the TextView showing the country name; the click listener sits on
        // an ancestor, so the loop below climbs parents until one has listeners.
        fun find(v: View): View? = if (v is TextView && v.text == "Germany") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(dialog.requireView())!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle(200)
        assertEquals("+49", b.txCountryText.text.toString())
        assertFalse(dialog.isAdded)
    }

    /** Rules: the login screen's own checks, a refused password, and an expired token (10021) clears the login and returns to it. */
    @Test
    fun loginChecksAndTokenExpiry() {
        val (_, b) = loginScreen()
        b.btnLogin.performClick()
        waitForToast(string(R.string.user_agreement_tips))
        b.btnCheckboxView.btnCheckbox.isChecked = true
        b.etAccount.setText("1380000010")
        b.btnLogin.performClick()
        waitForToast(string(R.string.phone_format_error))
        b.etAccount.setText("13800000103")
        b.btnLogin.performClick()
        waitForToast(string(R.string.password))
        server.store().addUser("13800000103", "pass1234")
        b.etVerification.setText("pass9999")
        b.btnLogin.performClick()
        waitForToast(string(R.string.error_code_20502))

        // A fresh login whose tokens the server then expires: opening main must bounce to login
        // and leave the token stored as the string null.
        loggedIn("13800000104")
        server.store().expireTokens("13800000104")
        launch(MainActivity::class.java)
        started(LoginActivity::class.java)
        waitForToast(string(R.string.error_token_expire))
        assertEquals("null", storedToken())
    }
}
