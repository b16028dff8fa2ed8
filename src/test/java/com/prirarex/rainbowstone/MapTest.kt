/*
 * Covers the in-app map screen: opening it from the home sheet, place search, and ride navigation
 * whose turn cues reach a simulated bike over Bluetooth. It also covers the confirmations before
 * stopping or leaving, releasing the battery receiver on destroy, and waiting for location
 * permission. The phone's position is planted as the last known GPS location. A destination is
 * picked by writing a tip into the navigation view model's shared tip data, so most tests skip the
 * search screen. Results are read from bound views, shown dialogs, started activities and the
 * bike's last navigation state.
 */
package com.prirarex.rainbowstone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import app.ui.binding.NaviBinding
import app.ui.binding.SearchBinding
import app.viewmodel.NavigationViewModel
import com.amap.api.navi.AMapNavi
import com.amap.api.services.core.Places
import com.amap.api.services.help.Tip
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.protocol.BleProtocol.NavigationStatus
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.ui.activity.AMapActivity
import com.prirarex.rainbowstone.ui.activity.AMapSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.device.BikeRadio

/** The in-app map (from the home map sheet), place search, ride navigation with turn cues to the bike, exit. */
class MapTest : ScreenTest() {
    /**
     * Location first, then phone state: mapWaitsForLocationPermission answers the first two and
     * the third as separate requests.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)

    /** The phone stands 160 m north and 100 m west of Wulin Square: a ride south, then left. */
    private fun phoneAt(lat: Double = 30.2734, lng: Double = 120.1620) =
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })

    /**
     * Launches the map and binds its navigation layout over the activity's own views.
     */
    private fun openMap(): Pair<AMapActivity, NaviBinding> {
        val map = launch(AMapActivity::class.java)
        return map to NaviBinding.bind(root(map))
    }

    /**
     * The layout root the activity set as content, used for binding.
     */
    private fun root(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /**
     * Texts of the latest dialog while it still shows, otherwise an empty list, so polling checks
     * never fail on a missing dialog.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: listOf()

    /**
     * Back arrives as a key-down event through onKeyDown rather than through onBackPressed.
     */
    private fun back(a: Activity) = a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /** The map at the phone's position, Wulin Square picked as the search screen would. */
    private fun destinationPicked(): Pair<AMapActivity, NaviBinding> {
        // Grants location before launch so the map can locate the planted position at once.
        shadowOf(app).grantPermissions(*location)
        phoneAt()
        val (map, nb) = openMap()
        // The pick below needs the view model's location to hold the planted latitude first.
        waitUntil("located") { NavigationViewModel.locationData.value?.latitude == 30.2734 }
        pick(nb)
        return map to nb
    }

    private fun pick(nb: NaviBinding) {
        // Builds a tip from the one places entry with this name, using its fields and its point;
        // setting it on the shared tip data is what brings up the destination panel.
        val place = Places.ALL.single { it[1] == "武林广场" }
        NavigationViewModel.tipData.value = Tip(place[0], place[1], place[2], Places.point(place))
        waitUntil("destination panel") { nb.layoutBottom.visibility == View.VISIBLE }
    }

    @Test
    fun mapOpensFromHomeSheet() {
        shadowOf(app).grantPermissions(*location)
        phoneAt()
        val mac = "AA:00:00:00:13:01"
        loggedInWith("13800001301", mac)
        val home = home()
        waitUntil("bike listed") { io { DatabaseModule.database.deviceDao().getDeviceByMac(mac) } != null }
        home.deviceViewModel.modifyCheckedDevice(mac)
        val actions = home.binding.content.recyclerView
        // Scrolls on each poll so the row gets laid out; the location row counts only while the
        // home page is fortified.
        waitUntil("bike with in-app map") { actions.scrollToPosition(3); home.fortified && actions.withText(string(R.string.device_location_title)) != null }
        tapText(actions, string(R.string.device_location_title))
        waitUntil("map sheet") { string(R.string.activity_map_navigation) in dialogTexts() }
        tapText(shownDialog().window!!.decorView, string(R.string.activity_map_navigation))
        val map = started(AMapActivity::class.java)
        val nb = NaviBinding.bind(root(map))
        assertEquals(string(R.string.item_input_destination), nb.textHint.text.toString())
        waitUntil("map at the phone") { nb.mapView.map.cameraPosition.target.latitude == 30.2734 }
    }

    @Test
    fun searchShowsPlacesOrItsMessagesAndPicksOne() {
        shadowOf(app).grantPermissions(*location)
        phoneAt()
        val (map, nb) = openMap()
        // Search starts only after the view model's location carries a city code.
        waitUntil("located") { NavigationViewModel.locationData.value?.cityCode == "0571" }
        // before a destination: the search row, no Cancel/Start panel
        assertTrue(nb.imageRoute.isShown)
        assertFalse(nb.layoutBottom.isShown)
        nb.imageRoute.performClick()
        val search = started(AMapSearchActivity::class.java)
        val sb = SearchBinding.bind(root(search))
        idle(300)
        assertEquals(string(R.string.search_hint), sb.editText.hint.toString())
        // A place of another city finds nothing here: the list stays empty and the user is told
        sb.editText.setText("外滩")
        // An empty result gives a toast and leaves the adapter with zero items.
        waitForToast(string(R.string.no_result))
        assertEquals(0, sb.recyclerView.adapter!!.itemCount)
        sb.editText.setText("武林")
        waitUntil("tip listed") { "武林广场" in texts(sb.recyclerView) }
        // Emptying the field asks nothing: the hint shows and the last tips stay
        sb.imageSearch.performClick()
        // Clearing the field by the search icon must leave the one earlier tip listed.
        idle(300)
        assertEquals("", sb.editText.text.toString())
        assertEquals(1, sb.recyclerView.adapter!!.itemCount)
        tapText(sb.recyclerView, "武林广场")
        assertTrue(search.isFinishing)
        waitUntil("destination panel") { nb.layoutBottom.visibility == View.VISIBLE }
        assertEquals("武林广场", nb.textDistance.text.toString())
        assertEquals("Wulin Square, Xiacheng District, Hangzhou", nb.textSubtitle.text.toString())
        // The single marker sits at the picked place's latitude, within 1e-9.
        assertEquals(30.2720, nb.mapView.map.mapScreenMarkers.single().position.latitude, 1e-9)
        assertFalse(map.isFinishing)
    }

    @Test
    fun rideNavigationSendsTurnCuesToBike() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val radio = BikeRadio()
        // Room is emptied and holds only the simulated bike, so it is the one device the app can
        // connect to.
        io {
            DatabaseModule.database.deviceDao().run {
                deleteAll()
                insertDevice(DeviceBean(radio.address, "13800001303", false, "ble", 1, "E1", 0, true, false, false, "1001", null))
            }
        }
        val (_, nb) = destinationPicked()
        BleManager.updateBluetoothPermission(app)
        // Advertises again on every poll until the handshake reaches VERIFIED, allowing up to 20
        // seconds.
        waitUntil("bike connected", 20_000) { radio.advertise(); BleRepository.connectStateFlow.value == ConnectState.VERIFIED }
        waitUntil("bike link ready") { BleManager.decodeJob?.isActive == true }
        idle(500)
        nb.buttonStart.performClick()
        val cues = mutableListOf<NavigationStatus>()
        val speeds = mutableSetOf<String>()
        // Records each change of the bike's navigation state, dropping repeats, and every speed
        // text seen, until END arrives.
        waitUntil("arrival", 30_000) {
            radio.bike.navigation?.let { if (cues.lastOrNull() != it) cues += it }
            speeds += nb.textSpeed.text.toString()
            cues.lastOrNull() == NavigationStatus.END
        }
        // A ride south then left must yield straight, turn left, end in that order; 75 appears en
        // route and 00 after arrival.
        assertEquals(listOf(NavigationStatus.STRAIGHT, NavigationStatus.TURN_LEFT, NavigationStatus.END), cues)
        assertTrue("75" in speeds)
        assertEquals("00", nb.textSpeed.text.toString())
    }

    @Test
    fun exitAndStopAskFirstWhileNavigating() {
        val (map, nb) = destinationPicked()
        nb.buttonStart.performClick()
        waitUntil("navigating") { nb.buttonEnd.text.toString() == string(R.string.item_finish) && nb.naviView.visibility == View.VISIBLE }
        // Stopping asks first; cancelled, the ride goes on and its speed is still shown
        nb.buttonEnd.performClick()
        waitUntil("stop dialog") { string(R.string.interactive_confirm_close) in dialogTexts() }
        tapText(shownDialog().window!!.decorView, string(R.string.cancel_))
        // A new emulator speed shown after cancelling proves the ride kept going.
        AMapNavi.getInstance(app).setEmulatorNaviSpeed(30)
        waitUntil("the new speed shown") { nb.textSpeed.text.toString() == "30" }
        // Stopping asks first, then the map is back to choosing a destination
        nb.buttonEnd.performClick()
        waitUntil("stop dialog") { string(R.string.interactive_confirm_close) in dialogTexts() }
        confirm()
        // After stopping, the search row returns and the button reads start again.
        waitUntil("search again") { nb.imageRoute.isShown && nb.buttonEnd.text.toString() == string(R.string.item_start) }
        assertFalse(nb.layoutBottom.isShown)
        nb.imageRoute.performClick()
        // The search row must again open the search screen.
        startedIntent(AMapSearchActivity::class.java)
        // Leaving while navigating asks first; cancel stays
        pick(nb)
        nb.buttonStart.performClick()
        waitUntil("navigating") { nb.buttonEnd.text.toString() == string(R.string.item_finish) }
        back(map)
        waitUntil("exit dialog") { string(R.string.interactive_confirm_exit) in dialogTexts() }
        tapText(shownDialog().window!!.decorView, string(R.string.cancel_))
        idle(300)
        assertFalse(map.isFinishing)
        back(map)
        waitUntil("exit dialog") { string(R.string.interactive_confirm_exit) in dialogTexts() }
        confirm()
        waitUntil("map closed", 5_000) { map.isFinishing }
    }

    /** A map destroyed while navigating without its exit path (by the system, or turned) lets its battery receiver go. */
    @Test
    fun aMapDestroyedWhileNavigatingReleasesItsReceiver() {
        shadowOf(app).grantPermissions(*location)
        phoneAt()
        val screen = Robolectric.buildActivity(AMapActivity::class.java).setup()
        val nb = NaviBinding.bind(root(screen.get()))
        waitUntil("located") { NavigationViewModel.locationData.value?.latitude == 30.2734 }
        pick(nb)
        nb.buttonStart.performClick()
        waitUntil("navigating") { nb.buttonEnd.text.toString() == string(R.string.item_finish) }
        // True while any receiver registered on the application is the map's time-change receiver.
        fun listening() = shadowOf(app).registeredReceivers.any { it.broadcastReceiver is AMapActivity.TimeChangeReceiver }
        assertTrue(listening())
        // Destroyed through the lifecycle alone, without the exit dialog.
        screen.pause().stop().destroy()
        assertFalse(listening())
    }

    /** The app's sheet explains a permission group ([title]); Allow brings the system's request, answered as [granted]. */
    private fun answerPermission(a: Activity, title: Int, group: List<String>, granted: Boolean) {
        waitUntil("permission sheet") { string(title) in dialogTexts() }
        tapText(shownDialog().window!!.decorView, "Allow")
        // Waits until the activity has requested exactly this group, in this order.
        waitUntil("system request") { shadowOf(a).lastRequestedPermission?.requestedPermissions?.toList() == group }
        // Granting in the shadow as well makes later permission checks agree with the answer.
        if (granted) shadowOf(app).grantPermissions(*group.toTypedArray())
        val answer = IntArray(group.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // Delivers the answer through the activity-result channel used for permission requests,
        // with names and results extras, so the activity's permission callback runs.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", shadowOf(a).lastRequestedPermission.requestCode,
            Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", group.toTypedArray())
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answer))
    }

    @Test
    fun mapWaitsForLocationPermission() {
        phoneAt()
        // Refused: the map is not set up (no location) and the user is told the permission is needed
        val (refused, rb) = openMap()
        // Refusing the location pair: no phone-state request follows here.
        answerPermission(refused, R.string.loc_Explains, location.take(2), granted = false)
        waitForToast(string(R.string.per_total))
        idle(500)
        // The camera never moved to the phone's latitude.
        assertNotEquals(30.2734, rb.mapView.map.cameraPosition.target.latitude)
        // Allowed: the map shows the phone's position
        val (allowed, nb) = openMap()
        answerPermission(allowed, R.string.loc_Explains, location.take(2), granted = true)
        // Phone state is asked for separately, after location.
        answerPermission(allowed, R.string.phone_auth_ss, location.drop(2), granted = true)
        waitUntil("map at the phone") { nb.mapView.map.cameraPosition.target.latitude == 30.2734 }
    }
}
