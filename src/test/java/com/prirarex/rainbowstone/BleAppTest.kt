package com.prirarex.rainbowstone

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the tests of the Bluetooth jobs share. */
abstract class BleAppTest : AppTest() {
    val btPermissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /** The screen the app started next, driven by the test as the system would (a finished screen is then destroyed). */
    fun <T : Activity> startedScreen(cls: Class<T>): ActivityController<T> {
        var next: Intent? = null
        waitUntil("${cls.simpleName} to be started") { next = shadowOf(app).nextStartedActivity; next?.component?.className == cls.name }
        return Robolectric.buildActivity(cls, next).setup()
    }

    fun homeOf(main: MainActivity): HomeFragment = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
}
