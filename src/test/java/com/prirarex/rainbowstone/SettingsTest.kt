/*
 * Covers the settings screen. A language choice is stored and applied, and the app restarts into
 * the splash screen with the language pack fetched again. The picture cache is counted, then
 * emptied on disk and in memory. The phone-settings rows read the power, notification and overlay
 * states and start the matching system pages, and other rows open their screens. System services
 * are set up through Robolectric shadows, and each started intent is read with nextIntent() right
 * after the tap that caused it.
 */
package com.prirarex.rainbowstone

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.PowerManager
import android.provider.Settings
import android.widget.ImageView
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.ui.activity.*
import com.prirarex.rainbowstone.utils.cache.MemoryCacheUtils
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings
import repository.LanguageRepository
import stubs.server.Store
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

class SettingsTest : AppTest() {
    @Test
    fun languageChoiceIsStoredAppliedAndRestartsTheApp() {
        // The store's pack maps one key to a distinct title, so the test can tell when the pack in
        // the new language has arrived.
        server.store().putLanguage(Store.APP, mapOf("str_setting_title_label" to "设置"), mapOf())
        online()
        val settings = launch(SettingsActivity::class.java)
        // While no language is stored, the row shows the default label.
        showsText(settings, "mtv_local_value", string(R.string.str_personal_language_default_title))
        tap(settings, "cl_local")
        val chinese = string(R.string.str_personal_language_cn_title)
        waitUntil("the language sheet") { shownDialog().window!!.decorView.withText(chinese) != null }
        tapText(shownDialog().window!!.decorView, chinese)
        // Confirming stores "zh", applies the simplified Chinese locale and restarts into the
        // splash screen with the task cleared, as asserted below.
        confirm()
        assertEquals("zh", SPUtils.prefs().getString("language", ""))
        assertEquals(Locale.SIMPLIFIED_CHINESE, app.resources.configuration.locales[0])
        val restart = nextIntent()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && settings.isFinishing)
        // The language pack is read again in the chosen language; the screens show it.
        waitUntil("the Chinese pack", 20_000) { LanguageRepository.formatResource(R.string.str_setting_title_label) == "设置" }
        val again = launch(SettingsActivity::class.java)
        showsText(again, "mtv_title", "设置")
        showsText(again, "mtv_local_value", string(R.string.str_personal_language_cn_title))
    }

    @Test
    fun cachedPicturesAreCountedAndCleared() {
        loggedIn("13800000021")
        // A 300 by 200 PNG is put in the object store, and its path is saved for the bike, so the
        // bitmap utils download it and cache it.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.oss().put("rciot", "model/settings-test.png", png.toByteArray(), "image/png")
        SPUtils.saveModelImage("AA:BB:CC:00:00:21", "model/settings-test.png")
        val picture = ImageView(app)
        MyBitmapUtils.getInstance().disPlay(picture, "AA:BB:CC:00:00:21")
        waitUntil("the bike picture from the store") { picture.drawable != null }
        val settings = launch(SettingsActivity::class.java)
        // With the picture cached, the size shown before cleaning is not "0B".
        assertNotEquals("0B", text(settings, "mtv_cache_size"))
        tap(settings, "cl_clean_cache")
        confirm()
        showsText(settings, "mtv_cache_size", "0B")
        // Cleaning deletes every file under the cache directory and also drops the bitmap from the
        // memory cache.
        assertTrue(app.cacheDir.walk().none(File::isFile))
        assertNull(MemoryCacheUtils().getBitmapFromMemory("model/settings-test.png"))
    }

    @Test
    fun phoneSettingsShortcutsOpenTheSystemPages() {
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIgnoringBatteryOptimizations(app.packageName, false)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        ShadowSettings.setCanDrawOverlays(true)
        // With battery optimisation not ignored and notifications off, those two rows show the
        // close label; with overlays allowed, the auto boot row shows the open label.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        showsText(settings, "mtv_battery_value", string(R.string.str_close_notification_label))
        showsText(settings, "mtv_notification_permission_value", string(R.string.str_close_notification_label))
        showsText(settings, "mtv_auto_boot_value", string(R.string.str_open_notification_label))
        val appUri = "package:${app.packageName}"
        tap(settings, "cl_battery")
        // The battery row asks for the exemption, addressing the app by its package URI.
        nextIntent().let { assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS to appUri, it.action to it.dataString) }
        tap(settings, "cl_notification_permission")
        // The notification row passes the package as the EXTRA_APP_PACKAGE extra rather than as a
        // URI.
        nextIntent().let { assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to app.packageName, it.action to it.getStringExtra(Settings.EXTRA_APP_PACKAGE)) }
        tap(settings, "cl_background_running")
        nextIntent().let { assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to appUri, it.action to it.dataString) }
        // Auto start: the brand's own page, whether location is on or off.
        ShadowBuild.setBrand("Xiaomi")
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        tap(settings, "cl_auto_boot")
        // For this brand, auto boot opens that maker's security page package, and it does so with
        // location on or off.
        assertEquals("com.miui.securitycenter", nextIntent().component!!.packageName)
        location.setLocationEnabled(false)
        tap(settings, "cl_auto_boot")
        assertEquals("com.miui.securitycenter", nextIntent().component!!.packageName)
        // Back from the system pages the states are read again; an exempt app gets the exemption list.
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // Pausing and resuming reads all the states again.
        controller.pause().resume()
        showsText(settings, "mtv_battery_value", string(R.string.str_open_battery_label))
        showsText(settings, "mtv_notification_permission_value", string(R.string.str_open_notification_label))
        tap(settings, "cl_battery")
        // Once the app is exempt, the battery row opens the general exemption list instead of
        // asking for the exemption again.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextIntent().action)
        // A phone without the overlay page: a dialog says so.
        shadowOf(app).checkActivities(true)
        tap(settings, "cl_background_running")
        assertEquals(string(R.string.str_toast_jump_error_message), text(shownDialog().window!!.decorView, "tv_message"))
    }

    @Test
    fun rowsOpenTheirScreens() {
        val settings = launch(SettingsActivity::class.java)
        for ((row, screen) in listOf("cl_account_security" to SecuritySettingActivity::class.java, "cl_about" to AboutActivity::class.java,
                "cl_privacy_settings" to PrivacySettingsActivity::class.java, "cl_privacy_settings_manager" to PrivacySettingsManagerActivity::class.java)) {
            tap(settings, row)
            // Each row must start its own screen; started() checks the activity that was launched.
            started(screen)
        }
    }
}
