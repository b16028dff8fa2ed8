/*
 * Drives the account screens through view bindings: registration step by step with its checks, a
 * password reset followed by login, logout from settings, and the phone and password validators.
 * The server stub's store seeds users and hands out SMS codes. The tests type into the bound
 * views, tap, and then wait for a toast, for a panel to be shown or for an activity to start.
 * Registration moves through the account, code and password panels in that order, and each panel
 * appears only once the step before it passes.
 */
package com.prirarex.rainbowstone

import android.view.ViewGroup
import app.ui.binding.CardGridBinding
import app.ui.binding.FormBinding3
import com.prirarex.rainbowstone.databinding.ActivityLoginBinding
import com.prirarex.rainbowstone.databinding.ActivityRegisterBinding
import com.prirarex.rainbowstone.databinding.ActivitySettingsBinding
import com.prirarex.rainbowstone.ui.activity.ForgotPasswordActivity
import com.prirarex.rainbowstone.ui.activity.LoginActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.activity.RegisterActivity
import com.prirarex.rainbowstone.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import validation.Validators

class RegisterTest : AppTest() {
    /** Also the register screen's checks: number already taken, code too short, wrong code, password rule. */
    @Test
    fun registerThenLoggedInOnMain() {
        // Seeding this user makes the first attempt fail with the phone-exists toast.
        server.store().addUser("13800000201", "pass1234")
        val b = ActivityRegisterBinding.bind(content(launch(RegisterActivity::class.java)))
        // The checkbox is ticked before any tap, so each later refusal comes from the check under
        // test.
        b.btnCheckboxView.btnCheckbox.isChecked = true
        b.etAccount.setText("13800000201")
        b.btnRegister.performClick()
        waitForToast(string(R.string.string_phone_exsist))
        b.etAccount.setText("13800000202")
        b.btnRegister.performClick()
        waitUntil("the code step") { b.cvVerification.isShown }
        b.btnVerification.performClick()
        // The code request reaches the server asynchronously, so the test waits until the store
        // holds a code for this number.
        waitUntil("the SMS code") { server.latestCode("13800000202") != null }
        // Three digits are refused with the enter-right-code toast. Five wrong digits are refused
        // with the error_code_20505 message, and only the server's own code passes.
        b.etVerification.setText("123")
        b.btnRegister.performClick()
        waitForToast(string(R.string.string_input_enter_right_sms_code))
        b.etVerification.setText("99999")
        b.btnRegister.performClick()
        waitForToast(string(R.string.error_code_20505))
        b.etVerification.setText(server.latestCode("13800000202"))
        b.btnRegister.performClick()
        waitUntil("the password step") { b.cvPassword.isShown }
        // Letters alone break the password rule, since no digit is present.
        b.etPassword.setText("abcdefgh")
        b.btnRegister.performClick()
        waitForToast(string(R.string.string_input_right_password))
        b.etPassword.setText("abc12345")
        b.btnRegister.performClick()
        // Success opens the main screen, creates the user on the server and stores the token.
        started(MainActivity::class.java)
        assertNotNull(server.store().user("13800000202"))
        // The stored token is serialized, so its text contains a "token" key once login has
        // finished.
        waitUntil("the token stored") { storedToken()!!.contains("\"token\"") }
    }

    @Test
    fun forgottenPasswordReplacedThenLoginWithIt() {
        server.store().addUser("13800000203", "old12345")
        // The reset screen uses a generic form binding: the primary button moves to the next step,
        // and the secondary one asks for the SMS code.
        val b = FormBinding3.bind(content(launch(ForgotPasswordActivity::class.java)))
        b.emailInput.setText("13800000203")
        b.primaryButton.performClick()
        waitUntil("the code step") { b.passwordPanel.isShown }
        b.secondaryButton.performClick()
        waitUntil("the SMS code") { server.latestCode("13800000203") != null }
        b.confirmInput.setText(server.latestCode("13800000203"))
        b.primaryButton.performClick()
        waitUntil("the new-password step") { b.middlePanel.isShown }
        b.passwordInput.setText("new12345")
        b.primaryButton.performClick()
        waitForToast(string(R.string.modify_success))
        // The login screen offers the new credentials; logging in with them opens the main screen.
        val login = ActivityLoginBinding.bind(content(launch(LoginActivity::class.java)))
        // The login screen comes up with the new password already in its etVerification field.
        assertEquals("new12345", login.etVerification.text.toString())
        login.btnCheckboxView.btnCheckbox.isChecked = true
        login.btnLogin.performClick()
        started(MainActivity::class.java)
    }

    @Test
    fun logoutFromSettings() {
        val token = loggedIn("13800000204")
        ActivitySettingsBinding.bind(content(launch(SettingsActivity::class.java))).mcLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Logout asks in a dialog, and its second card confirms.
        CardGridBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).secondCard.performClick()
        started(LoginActivity::class.java)
        // After logout the stored token reads as the text "null", and the server's token map no
        // longer holds the old token; that map is read under the store's lock.
        assertEquals("null", storedToken())
        assertFalse(synchronized(server.store()) { server.store().tokens.containsKey(token.token) })
    }

    /** Rules: an 11-digit mainland mobile number; a password of 6 to 16 visible ASCII characters with a letter and a digit. */
    @Test
    fun phoneAndPasswordRules() {
        assertTrue(Validators.isPhone("13912345678"))
        // Each of these is refused: a number with a different prefix, one of ten digits, one of
        // twelve digits, one containing a letter, and one with a country prefix.
        for (bad in listOf("12912345678", "1391234567", "139123456789", "1391234567a", "+8613912345"))
            assertFalse(bad, Validators.isPhone(bad))
        // These mark the password length limits: "abc123" has 6 characters and the second has 16.
        assertTrue(Validators.isPassword("abc123") && Validators.isPassword("A1!bcdefghijklmn"))
        // Refused in turn: no digit, no letter, 5 characters, a space, 17 characters, and
        // non-ASCII characters.
        for (bad in listOf("abcdefgh", "12345678", "ab123", "abc 1234", "A1!bcdefghijklmno", "密码abc123"))
            assertFalse(bad, Validators.isPassword(bad))
    }
}
