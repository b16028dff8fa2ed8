package com.prirarex.rainbowstone

import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import stubs.device.Bike
import stubs.server.Store

/**
 * The service and map tests' screens: each one opened is destroyed after the test, as when the user leaves it, so
 * no screen of an earlier test keeps listening (to Room, the navigation engine, the bike) in the next one.
 */
abstract class ScreenTest : AppTest() {
    /**
     * [phone] owns bike [mac] and is logged in (token stored, as the app's calls read it); the stand-in bike is powered on
     * the server's network when [online].
     */
    fun loggedInWith(phone: String, mac: String, online: Boolean = true) {
        loggedIn(phone)
        server.store().addDevice(mac, Store.PID, "CAT$mac")
        server.store().bindDevice(mac, phone)
        if (online) Bike().apply { catSn = "CAT$mac" }.powerOn(server.store())
    }

    fun home(): HomeFragment = homeOf(launch(MainActivity::class.java))

}
