/*
 * Robolectric tests of adding a bike over Bluetooth. A BikeRadio advertises and answers as the
 * bike, the server object keeps devices and owners, and Room keeps the app's copy. pick drives the
 * add screen from scan to the connect tap and the pairing dialog. addFrom wraps pick for a screen
 * opened from home: it stops home, waits for the add screen to finish, then brings home back as a
 * user returning would. The tests cover registration and storage, moving the link between two
 * bikes, the scan's dependence on Bluetooth, permissions and location, the 15 s connect timeout,
 * and which bike Room marks as checked.
 */
package com.prirarex.rainbowstone

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.view.isVisible
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import app.ui.binding.ItemBinding
import app.ui.binding.ProfileDetailBinding
import app.viewmodel.AddDeviceViewModel
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.ui.activity.AddDeviceActivity
import com.prirarex.rainbowstone.ui.activity.DeviceRegisterCallback
import com.prirarex.rainbowstone.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import stubs.device.BikeRadio
import stubs.server.Store

/** Adding a bike (AddDeviceActivity): the checks before a scan, the scan list, the pick, the server's and Room's records. */
class AddDeviceTest : BleAppTest() {
    private var service: ServiceController<ForegroundService>? = null

    @After fun stopService() {
        service?.destroy()
    }

    /** Scans from the add screen until the bike is listed, and taps its connect button: the looper's time of the tap. */
    private fun pick(add: AddDeviceActivity, radio: BikeRadio): Long {
        val screen = add.viewBinding
        screen.button.performClick()
        // The radio advertises only once isScanning is true, so the screen's running scan is the
        // one that sees the bike.
        waitUntil("the scan") { BleRepository.isScanning.value }
        radio.advertise()
        waitUntil("the bike listed") { screen.recyclerView.childCount == 1 }
        // the row is bound again (a new view) when the model info lands
        val row = { ItemBinding.bind(screen.recyclerView.getChildAt(0)) }
        // E1 is the model name the server's model info returns for the stored product. The row's
        // title is the bike's address.
        waitUntil("its model info (/modelInfo)") { row().descriptionText.text == "E1" }
        assertEquals(radio.address, row().titleText.text)
        // Looper uptime at the tap, returned so the timeout test can measure 15 s from it.
        val tapped = SystemClock.uptimeMillis()
        row().actionButton.performClick()
        waitUntil("the pairing dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return tapped
    }

    /** From [main] (home), the add screen its tap opened: picks [radio] there and comes back once the screen closes. */
    private fun addFrom(main: ActivityController<MainActivity>, radio: BikeRadio) {
        val screen = startedScreen(AddDeviceActivity::class.java)
        // Home is paused and stopped while the add screen is in front, as on a device.
        main.pause().stop()
        pick(screen.get(), radio)
        // Up to 30 s, since registration, pairing and the link all run before the add screen
        // finishes.
        waitUntil("the add screen to close", 30_000) { screen.get().isFinishing }
        screen.pause().stop().destroy()
        main.restart().resume()
    }

    @Test
    fun aScannedBikeIsRegisteredStoredAndShownAtHome() {
        val phone = "13800000101"
        loggedIn(phone)
        shadowOf(app).grantPermissions(*btPermissions)
        val radio = BikeRadio(address = "C0:FF:EE:00:01:01")
        server.store().addDevice(radio.address, Store.PID, radio.bike.catSn) // made in the factory: known to the server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = homeOf(main.get())
        idle(300)
        // With no bike yet, home shows the footer with the add button.
        assertTrue(home.binding.footer.root.isVisible)
        home.binding.footer.actionButton.performClick()
        addFrom(main, radio)
        server.store().device(radio.address).run {
            assertEquals(server.store().user(phone).id, ownerId)
            assertEquals(Store.PID, productId) // the pid and CAT SN the bike reported
            assertEquals("CAT0001", catSN)
        }
        // Room keeps the bike under the phone number as user id and marks it checked.
        stored(radio.address)!!.run { assertTrue(userId == phone && isChecked) }
        // Once it has a bike, home shows the model name and hides the footer.
        waitUntil("home to show the bike") { home.binding.content.title.textView.text == "E1" && !home.binding.footer.root.isVisible }
    }

    @Test
    fun aSecondBikeAddedFromHomeTakesTheLinkAndRegistersWithItsOwnSerial() {
        val phone = "13800000104"
        val token = loggedIn(phone).token
        waitUntil("the token stored for the requests") { SPUtils.prefs().getString("token", "")!!.contains(token) }
        service = Robolectric.buildService(ForegroundService::class.java).create() // the app after login, as HomeAppTest runs it
        shadowOf(app).grantPermissions(*btPermissions)
        val first = BikeRadio(address = "E8:3A:12:5C:41:01").apply { bike.catSn = "CAT4101" }
        val second = BikeRadio(address = "E8:3A:12:5C:41:02").apply { bike.catSn = "CAT4102"; bike.battery = 37 }
        for (radio in listOf(first, second)) {
            server.store().addDevice(radio.address, Store.PID, radio.bike.catSn)
            radio.bike.powerOn(server.store()) // in range, so on the network too
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = homeOf(main.get())
        idle(300)
        // Linked means BleManager's connected address is this bike, the bike saw verification, and
        // the connect state is VERIFIED.
        fun linked(radio: BikeRadio) = BleManager.connectedAddress == radio.address && radio.bike.verified &&
            BleRepository.connectState.value == ConnectState.VERIFIED
        home.binding.footer.actionButton.performClick()
        addFrom(main, first)
        waitUntil("the link to the first bike") { linked(first) }

        home.binding.content.title.layoutSecond.performClick() // the bike dialog's "add device"
        idle(300)
        home.swipeDialogBinding.actionButton.performClick()
        addFrom(main, second)
        // Moving the link drops the first bike's verification.
        waitUntil("the link moved to the second bike") { linked(second) && !first.bike.verified }
        // Each bike keeps its own CAT serial on the server, so the second registration left the
        // first one's untouched.
        assertEquals("CAT4101", server.store().device(first.address).catSN)
        server.store().device(second.address).run {
            assertEquals(server.store().user(phone).id, ownerId)
            assertEquals("CAT4102", catSN)
        }
        // Exactly one bike is checked in Room: the second.
        assertEquals(listOf(second.address), io { DatabaseModule.database.deviceDao().getAllDevices() }.filter { it.isChecked }.map { it.macAddress })
        // Battery 37 is set only on the second radio, so seeing it in home's first row shows home
        // reads the linked bike.
        waitUntil("the second bike's battery on home, and the bike online in the switch row") {
            home.binding.content.recyclerView.findViewHolderForAdapterPosition(0)
                ?.let { ProfileDetailBinding.bind(it.itemView).valueText.text == "37" } == true &&
                home.homeAdapter.currentList.getOrNull(1)?.homeSwitchBeans?.let { it.isNotEmpty() && it.all { s -> s.isOnline } } == true
        }
        idle(500) // the row's own list binds its new items
        tapText(home.binding.root, string(R.string.activity_main_car_hunting))
        // Car hunting reaches only the linked bike: the second counts one find, the first none.
        waitUntil("the second bike found") { second.bike.finds == 1 }
        assertEquals(0, first.bike.finds)

        home.binding.content.title.layoutSecond.performClick() // back to the first bike in the picker
        idle(300)
        val cards = home.swipeDialogBinding.itemList
        // The first bike's position in the picker. Scrolling there first makes its view holder
        // exist before the click.
        val back = home.devicePickAdapter.currentList.indexOfFirst { it.address == first.address }
        cards.scrollToPosition(back)
        idle(300)
        cards.findViewHolderForAdapterPosition(back)!!.itemView.performClick()
        waitUntil("the link back to the first bike") { linked(first) && !second.bike.verified }
    }

    @Test
    fun theScanWaitsForBluetoothItsPermissionsAndLocation() {
        loggedIn("13800000102")
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        // Bluetooth off, its permissions denied and location off. The broadcast lets the screen's
        // listeners see the location change.
        adapter.setEnabled(false)
        shadowOf(app).denyPermissions(*btPermissions)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        val add = launch(AddDeviceActivity::class.java)
        val screen = add.viewBinding
        idle(300)
        assertFalse(screen.button.isEnabled)
        assertTrue(screen.cardView1.isVisible && screen.cardView2.isVisible) // the permission and location cards
        // Only once granted does the Bluetooth switch row appear.
        assertFalse(screen.layout1.isVisible) // Bluetooth can't be switched on without the connect permission

        shadowOf(app).grantPermissions(*btPermissions)
        screen.textView7.performClick()
        waitUntil("the permission card to go") { !screen.cardView1.isVisible }
        assertTrue(screen.layout1.isVisible)
        location.setLocationEnabled(true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        waitUntil("the location card to go") { !screen.cardView2.isVisible }
        // Still disabled, because Bluetooth is off.
        assertFalse(screen.button.isEnabled)

        screen.switchButton1.performClick()
        // The switch asks the system to enable Bluetooth. The test turns the adapter on and
        // answers RESULT_OK in the system's place.
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        adapter.setEnabled(true)
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The button is enabled only once every condition holds and the hint rows are hidden.
        waitUntil("the scan button") { screen.button.isEnabled && !screen.layout1.isVisible && !screen.textView8.isVisible }
    }

    @Test
    fun aBikeThatNeverTakesTheLinkIsDroppedAfter15s() {
        loggedIn("13800000103")
        shadowOf(app).grantPermissions(*btPermissions)
        val radio = BikeRadio(address = "C0:FF:EE:00:01:03")
        server.store().addDevice(radio.address, Store.PID, radio.bike.catSn)
        // An interceptor that does nothing swallows the GATT connect, so no link ever forms.
        shadowOf(radio.device).setGattConnectionInterceptor { } // seen, but the link never comes up
        val add = launch(AddDeviceActivity::class.java)
        idle(300)
        val tapped = pick(add, radio)
        val dialog = ShadowDialog.getLatestDialog()
        // The bike reaches Room before any link comes up, and is removed again on timeout.
        waitUntil("the bike stored") { stored(radio.address) != null }
        waitUntil("the timeout message", 20_000) { toast() == string(R.string.tip_connecting) }
        // At least 15 s of looper time passed between the tap and the message.
        assertTrue(SystemClock.uptimeMillis() - tapped >= 15_000)
        assertFalse(dialog.isShowing)
        waitUntil("the bike removed from Room") { stored(radio.address) == null }
        // Null when the server has no such device or the device has no owner.
        assertNull(server.store().device(radio.address)?.ownerId)
    }

    /** A registration the server answers without confirming (false) keeps the add screen open. */
    @Test
    fun anUnconfirmedRegistrationDoesNotClose() {
        loggedIn("13800000106")
        val add = launch(AddDeviceActivity::class.java)
        // The callback is called directly with false, the answer that does not confirm.
        DeviceRegisterCallback(add)(false)
        idle(1500)
        assertFalse(add.isFinishing)
    }

    /** A bike stored before is added again while another is checked: it becomes the one checked bike. */
    @Test
    fun aStoredBikeAddedAgainIsTheCheckedOne() {
        fun add(mac: String) {
            // Each add waits until Room's checked device is that MAC. The third add of the first
            // MAC passes only if adding a stored bike again makes it the checked one.
            AddDeviceViewModel().addDevice(app, DeviceBean(mac, "u1", false, "ble", 1, mac, System.currentTimeMillis(), true, false, false, Store.PID))
            waitUntil("$mac checked") { io { DatabaseModule.database.deviceDao().getCheckedDevice() }?.macAddress == mac }
        }
        add("C0:FF:EE:00:01:04")
        add("C0:FF:EE:00:01:05")
        add("C0:FF:EE:00:01:04")
    }
}
