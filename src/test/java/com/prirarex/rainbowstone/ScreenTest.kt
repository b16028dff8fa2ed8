package com.prirarex.rainbowstone

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The service and map tests' screens: each one opened is destroyed after the test, as when the user leaves it, so
 * no screen of an earlier test keeps listening (to Room, the navigation engine, the bike) in the next one.
 */
abstract class ScreenTest : AppTest() {
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle(200)
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** The activity the app started next, opened as the system would. */
    fun <T : Activity> next(cls: Class<T>): T {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to be started") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == cls.name }
        return open(cls, intent!!)
    }

    /** [phone] owns bike [mac] (online or not at the server) and is logged in (token stored, as the app's calls read it). */
    fun loggedInWith(phone: String, mac: String, online: Boolean = true) {
        val token = loggedIn(phone)
        server.store().bindDevice(mac, phone).online = online
        waitUntil("token stored") { SPUtils.get().getString("token", "")!!.contains(token.token) }
    }

    fun home(): HomeFragment = open(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

}
