/*
 * Exercises the main activity once a user reaches the home page: bottom-tab navigation, the
 * double-back exit, handing the bike's position to an external map app, the server-driven update
 * prompt, and the dialogs raised by Bluetooth connection errors. Tests seed the server store with
 * devices, positions and releases. They read results from the navigation controller, shown dialogs
 * and the queue of started activity intents. Release changes are undone in finally blocks, and the
 * connect-state flow is reset to IDLE, since these values outlive a single test.
 */
package com.prirarex.rainbowstone

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dbmodule.DatabaseModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.bluetooth.decodeCoroutine
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.ui.fragment.MallFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store

/** The main screen: its tabs, leaving it, navigating to the bike, the app update prompt and the Bluetooth errors it answers. */
class MainTest : HomeAppTest() {
    /**
     * Pops started intents from the application shadow until none remain; each call consumes them,
     * so a later call sees only intents started after it.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()
    /** The dialog on screen showing [text]. */
    private fun dialog(text: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    @Test
    fun bottomTabsSwitchPages() {
        openHome("13800000301")
        // Exactly one NavHostFragment is expected, and its controller shows which destination each
        // tab click reached.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val tabs = view<BottomNavigationView>(main, "bottom_nav")
        assertEquals(listOf(string(R.string.home_housing), string(R.string.home_device)), (0..1).map { tabs.menu.getItem(it).title.toString() })
        assertEquals(R.id.home_fragment, host.navController.currentDestination!!.id)
        view<View>(main, "home_scenes_fragment").performClick()
        idle(300)
        assertEquals(R.id.home_scenes_fragment, host.navController.currentDestination!!.id)
        // The scenes tab hosts the mall fragment as the host's only child.
        assertTrue(host.childFragmentManager.fragments.single() is MallFragment)
        view<View>(main, "home_fragment").performClick()
        idle(300)
        assertEquals(R.id.home_fragment, host.navController.currentDestination!!.id)
        assertTrue(home.isResumed)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        openHome("13800000302")
        main.onBackPressed()
        idle(100)
        assertEquals(string(R.string.back_hit, string(R.string.app_name)), toast())
        // 2100 ms exceeds the two-second window, so the next press only repeats the hint, and the
        // press after it, inside the new window, finishes the activity.
        idle(2100)
        main.onBackPressed() // too late: only a new hint
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun navigateToTheBikeInAMapApp() {
        val bike = "AA:00:00:00:03:03"
        server.store().addDevice(bike, Store.PID, null)
        server.store().setGps(bike, 31.2, 121.4)
        selected("13800000303", bike)
        server.store().report(bike, "internalMap", "no") // no in-app navigation
        // Waits for the report to reach the local database and for the home page to leave its
        // fortified state before the location row is used.
        waitUntil("no in-app navigation") { io { DatabaseModule.getDpValueString(bike, 23) } == "0" && !home.fortified }
        home.binding.content.recyclerView.scrollToPosition(3)
        idle(300)
        click(home.binding.root, "Location")
        // With no map app installed, tapping Location only shows a toast; installing the package
        // below makes the sheet offer that app.
        assertEquals(string(R.string.rescue_message), toast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val sheet = home.bottomSheetDialog.window!!.decorView
        // First pass: the stored coordinates must reach the map intent. Second pass: with the
        // stored position removed and the server's device moved, the server's coordinates must
        // reach it instead.
        for (at in listOf("31.2" to "121.4", "30.5" to "120.5")) {
            click(home.binding.root, "Location")
            idle(500)
            click(sheet, string(R.string.activity_map_gaode_map))
            val go = started().single { it.`package` == "com.autonavi.minimap" }
            assertTrue(go.dataString, go.dataString!!.contains("dlat=${at.first}&dlon=${at.second}"))
            // without a stored position the app asks the server where the bike is
            SPUtils.remove("devices_gps")
            // The server copy is moved to 30.5, 120.5, so the second pass can tell server
            // coordinates from stored ones.
            server.store().device(bike).apply { lat = 30.5; lon = 120.5 }
        }
    }

    @Test
    fun appUpdatePromptOncePerVersionAndForcedByItsPushType() {
        // Sets the server's release, reopens home, and waits for the update check before returning
        // the visible prompt naming that version, or null.
        fun prompt(version: String, push: Int): Dialog? {
            server.store().setRelease(Store.APP, version, push, "http://127.0.0.1/app-$version.apk")
            openHome("13800000304")
            idle(3000)
            return dialog("Version $version")
        }
        try {
            val optional = prompt("1.5.1", 2)!!
            // Push type 2 gives a cancellable prompt, and a cancelled version must not be offered
            // again on the next opening.
            assertTrue(shadowOf(optional).isCancelable)
            click(optional.window!!.decorView, string(R.string.cancel))
            close()
            assertEquals("once per version", null, prompt("1.5.1", 2))
            close()
            // Push type 3 cannot be cancelled, and confirming it opens the download URL in a VIEW
            // intent.
            val forced = prompt("1.5.2", 3)!!
            assertFalse(shadowOf(forced).isCancelable)
            click(forced.window!!.decorView, string(R.string.confirm))
            assertTrue(started().any { it.action == Intent.ACTION_VIEW && it.dataString == "http://127.0.0.1/app-1.5.2.apk" })
        } finally {
            server.store().setRelease(Store.APP, "1.4.8", 2, "http://127.0.0.1/download/app-1.4.8.apk")
        }
    }

    /** Home's view made again (the fragment detached and attached) checks for an update once, not once per view it had. */
    @Test
    fun homeWithItsViewMadeAgainChecksForUpdatesOnce() {
        server.store().setRelease(Store.APP, "1.5.3", 4, "http://127.0.0.1/app-1.5.3.apk") // prompted on each visit
        try {
            openHome("13800000305")
            // Detaching and attaching rebuilds the view, and exactly one more prompt must appear,
            // giving two in all.
            fun prompts() = ShadowDialog.getShownDialogs().count { it.isShowing && "Version 1.5.3" in texts(it.window!!.decorView) }
            waitUntil("the prompt") { prompts() == 1 }
            val page = home
            page.parentFragmentManager.beginTransaction().detach(page).commitNow()
            page.parentFragmentManager.beginTransaction().attach(page).commitNow()
            idle(3000)
            assertEquals(2, prompts())
        } finally {
            server.store().setRelease(Store.APP, "1.4.8", 2, "http://127.0.0.1/download/app-1.4.8.apk")
        }
    }

    @Test
    fun bluetoothErrorsAreAnswered() {
        val bike = "AA:00:00:00:03:06"
        selected("13800000306", bike)
        // States pushed below concern the selected bike, so the repository's target address is set
        // to it first.
        BleRepository.targetAddress.value = bike
        try {
            BleRepository.connectStateFlow.value = ConnectState.ERROR_PROTOCOL_VERSION_TOO_LOW
            waitUntil("the old-version prompt") { dialog(string(R.string.version_low_hint)) != null }
            click(dialog(string(R.string.version_low_hint))!!.window!!.decorView, string(R.string.go_to_update))
            // The update button opens a VIEW intent naming this app's package.
            assertTrue(started().any { it.action == Intent.ACTION_VIEW && it.dataString!!.contains("pkgname=com.prirarex.rainbowstone") })
            BleRepository.connectStateFlow.value = ConnectState.ERROR_133
            waitUntil("the Bluetooth prompt") { dialog(string(R.string.bluetooth_error_hint1)) != null }
            click(dialog(string(R.string.bluetooth_error_hint1))!!.window!!.decorView, string(R.string.confirm_))
            assertTrue(started().any { it.action == BluetoothAdapter.ACTION_REQUEST_ENABLE })
            // a bike failing the handshake is unbound, on the server and in Room
            BleRepository.connectStateFlow.value = ConnectState.VERIFYING
            // Feeds the decoder a verify-error frame carrying the password-error code, as a bike
            // would send while VERIFYING.
            runBlocking { decodeCoroutine(DataBean(cmd = BleProtocol.Cmd.VERIFY_ERROR.value, surplusFrame = 0, data = byteArrayOf(BleProtocol.CmdError.PASSWORD_ERROR.value.toByte()))) }
            waitUntil("the message") { dialog("E1${string(R.string.version_verify_error1)}") != null }
            waitUntil("unbound") {
                server.store().device(bike).ownerId == null && io { DatabaseModule.database.deviceDao().getAllDevices().isEmpty() } &&
                    io { DatabaseModule.database.deviceDpDao().getDevicesByMac(bike) }.isEmpty()
            }
        } finally {
            // The flow is shared by every test, so it is put back to IDLE even when an assertion
            // fails.
            BleRepository.connectStateFlow.value = ConnectState.IDLE
        }
    }
}
