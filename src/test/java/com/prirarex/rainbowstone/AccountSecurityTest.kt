/*
 * Tests of the account security flows, each with its own phone number logged in against the server
 * object. The tests walk the screens with taps and typed text and read the SMS codes the server
 * sent. They check the outcome in the store, in Room, and by logging in again through the
 * repository. bikeOf brings a server-bound bike into Room through the home screen, so phone change
 * and deactivation find a bike there.
 */
package com.prirarex.rainbowstone

import android.os.Looper
import android.view.View
import app.dbmodule.DatabaseModule
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.ui.activity.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.AccountRepository
import repository.ApiUserRepository
import java.time.Duration

/** Account security: change password, change phone, deactivate, reset password, and the checks on the way. */
class AccountSecurityTest : AccountScreens() {
    /**
     * Logs in straight through the repository, without the screens. Non-null data means the server
     * accepted the number and password.
     */
    fun canLogIn(phone: String, password: String) =
        runBlocking { ApiUserRepository().login(AccountInfo(mobile = phone, password = password)) }.data != null

    /**
     * Codes arrive asynchronously. This waits until the server recorded one for the number, then
     * returns the newest.
     */
    fun codeFor(phone: String): String {
        waitUntil("a code sent to $phone") { server.latestCode(phone) != null }
        return server.latestCode(phone)!!
    }


    /** Settings → account security, with [phone] logged in. */
    fun security(phone: String): SecuritySettingActivity {
        // Reaches the security screen the way a user does, from settings, so the returned activity
        // is the one the tap started.
        loggedIn(phone)
        tap(launch(SettingsActivity::class.java), "cl_account_security")
        return started(SecuritySettingActivity::class.java)
    }

    /** A bike bound to [phone] on the server, taken into Room by the home screen's sync. */
    fun bikeOf(phone: String, sn: String) {
        loggedIn(phone)
        server.store().bindDevice(sn, phone)
        launch(MainActivity::class.java)
        // Room is filled by the home screen's sync, so the DAO read goes through io and the test
        // waits for the row.
        waitUntil("$sn in Room") { io { DatabaseModule.database.deviceDao().getDeviceByMac(sn) } != null }
    }

    @Test
    fun changePassword() {
        val phone = "13800001001"
        val verify = security(phone).let { tap(it, "layout_password"); started(PasswordVerificationActivity::class.java) }
        codeFor(phone)
        // after the countdown a new code can be asked for
        val sent = server.store().outbox.size
        // Sixty seconds of looper time run out the resend countdown, and the button then sends
        // exactly one more code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        tap(verify, "btn_verification")
        waitUntil("a new code") { server.store().outbox.size == sent + 1 }
        // The newest code passes, and the password field then appears on the same screen.
        submit(verify, "btn_reset", "et_verification" to codeFor(phone))
        waitUntil("password stage") { view<View>(verify, "cv_password").visibility == View.VISIBLE }
        submit(verify, "btn_reset", "et_password" to "new12345")
        // After the password change the app goes back to the login screen.
        startedIntent(LoginActivity::class.java)
        waitForToast(string(R.string.operation_succeeded))
        assertEquals(true, canLogIn(phone, "new12345"))
    }

    @Test
    fun changePhone() {
        val old = "13800001002"
        val new = "13900001002"
        bikeOf(old, "AA:00:00:00:10:02")
        val security = security(old)
        // The masked form keeps the first three and last two digits of the number.
        waitUntil("the masked number") { text(view(security, "layout_phone_number"), "tv_value") == "138******02" }
        tap(security, "layout_phone_number")
        val info = started(PhoneNumberInfoActivity::class.java)
        assertEquals(old, text(info.window.decorView, "card_value_text"))
        tap(info, "card_action_button")
        val sms = started(SmsVerificationActivity::class.java)
        tap(sms, "btn_verification")
        submit(sms, "btn_next", "et_verification" to codeFor(old))
        val reset = started(ResetPhoneNumberActivity::class.java)
        submit(reset, "btn_verification", "et_account" to new)
        submit(reset, "btn_reset", "et_verification" to codeFor(new))
        startedIntent(MainActivity::class.java)
        waitForToast(string(R.string.resetPhoneNumberSuccess))
        // The store now holds the user only under the new number. Room's bike owner and the
        // repository's number follow it.
        assertNull(server.store().user(old))
        assertNotNull(server.store().user(new))
        waitUntil("Room's bike moved to the new number") {
            io { DatabaseModule.database.deviceDao().getDeviceByMac("AA:00:00:00:10:02") }?.userId == new && AccountRepository.mobile == new
        }
    }

    @Test
    fun deactivate() {
        val phone = "13800001003"
        // With no devices in Room, deactivation goes straight to the code screen instead of the
        // bikes dialog of the next test.
        io { DatabaseModule.database.deviceDao().deleteAll() }
        tap(security(phone), "mc_logoff")
        tap(dialog(), "activity_security_logoff_dialog_ok")
        val banned = started(BannedUserCodeActivity::class.java)
        tap(banned, "btn_verification")
        submit(banned, "btn_reset", "et_verification" to codeFor(phone))
        startedIntent(LoginActivity::class.java)
        assertNull(server.store().user(phone))
        // The last value in the token flow's replay cache is null once the account is gone.
        assertNull(AccountRepository.tokenFlow.replayCache.last())
    }

    @Test
    fun deactivateWithBikesBoundGoesToTheBikes() {
        val phone = "13800001004"
        bikeOf(phone, "AA:00:00:00:10:04")
        tap(security(phone), "mc_logoff")
        tap(dialog(), "activity_security_logoff_dialog_ok")
        // With a bike bound, deactivation stops at this dialog and leads to the bike info screen,
        // and the user stays in the store.
        waitUntil("the bikes dialog") { ShadowDialog.getLatestDialog().findViewById<View>(id("cv_positive")) != null }
        tap(dialog(), "cv_positive")
        startedIntent(BikeInfoActivity::class.java)
        assertNotNull(server.store().user(phone))
    }

    @Test
    fun resetPassword() {
        val phone = "13800001005"
        loggedIn(phone)
        val reset = launch(ResetPasswordActivity::class.java)
        submit(reset, "btn_confirm", "et_new_password" to "pass1234", "et_password_confirm" to "pass1234")
        startedIntent(MainActivity::class.java)
        waitForToast(string(R.string.reset_pwd_success_toast))
        assertEquals(true, canLogIn(phone, "pass1234"))
    }

    @Test
    fun checksRefuseBadInput() {
        val phone = "13800001006"
        loggedIn(phone)
        // Count before the checks. Each refused input below sends no code, so only opening the
        // password verification screen adds one.
        val sent = server.store().outbox.size
        // new phone: the same number, then a bad one
        val reset = launch(ResetPhoneNumberActivity::class.java)
        // The current number is refused as the new one before any code is sent.
        submit(reset, "btn_verification", "et_account" to phone)
        waitForToast(string(R.string.resetMobileErrorTip))
        // Seven digits fail the phone format.
        submit(reset, "btn_verification", "et_account" to "1380000")
        waitForToast(string(R.string.phoneNumberFormatAlert))
        // reset password: the two entries differ
        val again = launch(ResetPasswordActivity::class.java)
        submit(again, "btn_confirm", "et_new_password" to "pass1234", "et_password_confirm" to "pass1235")
        waitForToast(string(R.string.reset_pwd_fail_toast))
        // deactivation: a code under 4 digits
        val banned = launch(BannedUserCodeActivity::class.java)
        submit(banned, "btn_reset", "et_verification" to "123")
        waitForToast(string(R.string.text_toast_register_smsVerificationCodeIncomplete))
        // change password: a short code, then a password without a digit
        val verify = launch(PasswordVerificationActivity::class.java)
        submit(verify, "btn_reset", "et_verification" to "123")
        waitForToast(string(R.string.invalid_verification_code))
        // A valid code gets past the stage where the three-digit code was refused.
        submit(verify, "btn_reset", "et_verification" to codeFor(phone))
        waitUntil("password stage") { view<View>(verify, "cv_password").visibility == View.VISIBLE }
        // Eight letters without a digit are refused, and the old password still logs in
        // afterwards.
        submit(verify, "btn_reset", "et_password" to "abcdefgh")
        waitForToast(string(R.string.invalid_password_format))
        assertEquals(true, canLogIn(phone, "abc12345"))
        assertEquals(sent + 1, server.store().outbox.size)
    }
}
