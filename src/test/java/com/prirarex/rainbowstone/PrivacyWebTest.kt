/*
 * Checks the privacy and information screens: the permission states on the privacy settings screen
 * and their refresh on resume, the address each policy page loads, the FAQ list and its answer
 * screen, the notification permission sheet's two refusals, and the status bar style. Each test
 * launches screens through the AppTest helpers, then reads what they show or which activity they
 * start. page() reads the WebView inside whichever web screen was just started, and
 * notificationSheet() picks the sheet out of the shown dialogs by its title.
 */
package com.prirarex.rainbowstone

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PrivacyWebTest : AppTest() {
    @Test
    fun privacySettingsShowPermissionStatesAndOpenAppSettings() {
        // Location is left ungranted, so the address row shows denied while the Bluetooth and
        // microphone rows show granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup()
        val screen = controller.get()
        showsText(screen, "privacy_settings_blue_status", string(R.string.granted))
        showsText(screen, "privacy_settings_address_status", string(R.string.denied))
        showsText(screen, "privacy_setting_microphone_status", string(R.string.granted))
        // Tapping the denied row sends the user to the app's system details page, addressed by its
        // package URI.
        tap(screen, "privacy_settings_address_status")
        nextIntent().let { assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${app.packageName}", it.action to it.dataString) }
        // Location granted in the app's settings page: shown on return.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Pausing and resuming makes the screen read the permission states again, as on return
        // from that settings page.
        controller.pause().resume()
        showsText(screen, "privacy_settings_address_status", string(R.string.granted))
    }

    /** The opened page's title and the address it loads (null for a blank page). */
    private fun page(): Pair<String, String?> {
        val web = started(WebViewActivity::class.java)
        val frame = view<ViewGroup>(web, "webview_layout")
        // The web screen holds its WebView as the first child of webview_layout, and the shadow's
        // last loaded URL is the address the page asked for.
        return text(web, "mtv_title") to shadowOf(frame.getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun policyPagesOpenTheirAddresses() {
        val manager = launch(PrivacySettingsManagerActivity::class.java)
        tap(manager, "privacy_settings_privacy_view")
        // Before any language is stored, each policy row opens its own fixed address under its own
        // title.
        assertEquals(string(R.string.privacy_policy) to "https://qin.tuyacn.com/app-agreement/en/YOUR_APP_ID/v1.1.6/1/smart/app/package/YOUR_APP_ID/privacyUrl_1701671111375.html", page())
        tap(manager, "privacy_settings_agreement_view")
        assertEquals(string(R.string.user_license_agreement) to "https://qin.tuyacn.com/app-agreement/zh/YOUR_APP_ID/v1.0.4/2/smart/app/package/YOUR_APP_ID/serviceUrl_1642139771439.html", page())
        // Once a language is stored, the privacy row opens a different address, so the address is
        // chosen from the stored language at the moment of the tap.
        SPUtils.put("language", "zh")
        tap(manager, "privacy_settings_privacy_view")
        assertEquals("https://qin.tuyacn.com/app-agreement/zh/YOUR_APP_ID/v1.1.6/1/smart/app/package/YOUR_APP_ID/privacyUrl_1701670934132.html", page().second)
        val about = launch(AboutActivity::class.java)
        // This row has only a generated id name, so the test taps it by that name; it also opens
        // through the web screen.
        tap(about, "id_7f09027f")
        assertEquals("https://beian.miit.gov.cn/#/home", page().second)
    }

    @Test
    fun faqListsItsQuestionsAndOpensTheAnswer() {
        val faq = launch(FAQFeedbackActivity::class.java)
        val question = "一个账号是否可以在多个手机上同时登录和使用?"
        // The questions load asynchronously, so the test waits for one question's text before it
        // counts the rows.
        waitUntil("the questions") { faq.window.decorView.withText(question) != null }
        assertEquals(5, view<RecyclerView>(faq, "rv_fqa_feedback").adapter!!.itemCount)
        // Tapping a question starts the detail screen, with that question as its title and its
        // answer, trailing newline included, as its content.
        tapText(faq.window.decorView, question)
        val detail = started(FAQFeedbackDetailActivity::class.java)
        showsText(detail, "tv_fqaf_title", question)
        showsText(detail, "tv_fqaf_content", "您好，一个App账号，不可以在多个手机上同时登录，同时使用。\n")
    }

    private fun notificationSheet(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        // A dialog counts only while it is showing and only if its title view holds the
        // notification permission title; the last such dialog wins.
        it.isShowing && it.findViewById<TextView>(id("mtv_permission_detail_title"))?.text == string(R.string.notify_auth_ss)
    }

    @Test
    fun permissionSheetNotNowAsksAgainNeverAskIsRemembered() {
        loggedIn("13800000061")
        idle(200)
        launch(MainActivity::class.java)
        waitUntil("the notification permission sheet") { notificationSheet() != null }
        assertEquals(string(R.string.push_message_sss), text(notificationSheet()!!.window!!.decorView, "mtv_permission_detail_content"))
        // This choice only closes the sheet and stores nothing, so the next launch of MainActivity
        // shows the sheet again.
        tapText(notificationSheet()!!.window!!.decorView, string(R.string.text_sixth))
        assertNull(notificationSheet())
        launch(MainActivity::class.java)
        waitUntil("the sheet again") { notificationSheet() != null }
        // Refusing stores false under the POST_NOTIFICATIONS key; the read below defaults to true
        // while the key is absent.
        tapText(notificationSheet()!!.window!!.decorView, string(R.string.text_refuse))
        waitUntil("never ask stored") { !SPUtils.prefs().getBoolean(Manifest.permission.POST_NOTIFICATIONS, true) }
        launch(MainActivity::class.java)
        // A full second of idling gives the sheet time to appear before the test asserts that it
        // does not.
        idle(1000)
        assertNull(notificationSheet())
    }

    @Test
    fun statusBarTurnsLightOnceEveryPermissionIsGranted() {
        // A screen is light when the LIGHT_STATUS_BAR flag is set in its decor view's system UI
        // visibility.
        fun light(screen: Activity) = screen.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
        assertFalse(light(launch(FAQFeedbackActivity::class.java)))
        // Only after every permission BleProtocol requires is granted does the next launched
        // screen get a light status bar.
        shadowOf(app).grantPermissions(*BleProtocol.requiredPermissions().toTypedArray())
        assertTrue(light(launch(FAQFeedbackActivity::class.java)))
    }
}
