package com.prirarex.rainbowstone

import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment

/**
 * The service and map tests' screens: each one opened is destroyed after the test, as when the user leaves it, so
 * no screen of an earlier test keeps listening (to Room, the navigation engine, the bike) in the next one.
 */
abstract class ScreenTest : AppTest() {
    /** [phone] owns bike [mac] (online or not at the server) and is logged in (token stored, as the app's calls read it). */
    fun loggedInWith(phone: String, mac: String, online: Boolean = true) {
        loggedIn(phone)
        server.store().bindDevice(mac, phone).online = online
    }

    fun home(): HomeFragment = homeOf(launch(MainActivity::class.java))

}
