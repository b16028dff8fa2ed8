package com.prirarex.rainbowstone

import android.app.Activity
import android.content.Intent
import android.view.View
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import app.viewmodel.AddDeviceViewModel
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import com.prirarex.bluetooth.BleManager
import com.prirarex.database.bean.DeviceDpId
import org.junit.After
import repository.AccountRepository
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.device.Bike
import stubs.device.BikeRadio
import stubs.server.Store

/** The bike screens' tests: a bike of the account on the server and in Room, the stand-in bike in range. */
abstract class BikeFixture : BleAppTest() {
    private val screens = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { screens += it }

    fun <T : Activity> next(cls: Class<T>): T = startedScreen(cls).also { screens += it }.get()

    /**
     * Closes the screens (their collectors would hold the app's shared flows in the next test) and brings the link
     * down the way removing the bike does, so that the next test starts from no link.
     */
    @After
    fun closeAll() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        io { DatabaseModule.database.deviceDao().deleteAll() }
        waitUntil("the link closed") { BleManager.bluetoothGatt == null && BleManager.disconnectTimeoutJob?.isActive != true }
    }

    /**
     * [phone] logged in with the bike [mac] of [owner] (shared with [phone] when another): bound on the server, and
     * stored as the checked bike the way the app leaves it (the home list sync's row, with the data points the
     * add-bike flow seeds). With [inRange] the stand-in bike is in range, powered on the server's network and the app
     * connected to it.
     */
    fun bike(phone: String, mac: String, owner: String = phone, inRange: Boolean = false, setUp: Bike.() -> Unit = {}): Bike? {
        val radio = if (inRange) BikeRadio(address = mac).also { it.bike.catSn = "CAT" + mac.takeLast(2); it.bike.setUp() } else null
        for (p in setOf(phone, owner)) if (server.store().user(p) == null) server.store().addUser(p, "abc12345")
        val d = server.store().addDevice(mac, Store.PID, "CAT" + mac.takeLast(2))
        server.store().bindDevice(mac, owner)
        radio?.bike?.powerOn(server.store())
        if (owner != phone) d.shares[server.store().user(phone).id] = Store.Share().apply { since = System.currentTimeMillis() }
        loggedIn(phone)
        waitUntil("logged in as $phone") { AccountRepository.mobile == phone }
        AddDeviceViewModel().addDevice(app, DeviceBean(mac, phone, false, "ble", 1, d.deviceName, System.currentTimeMillis(),
            true, owner != phone, false, d.productId, productModelName = d.modelName, serialNumber = d.catSN))
        waitUntil("the bike stored") { io { DatabaseModule.getDpValueString(mac, DeviceDpId.BT_HARDWARE_VERSION.value) } != null }
        // granted once the bike's data points are stored, where its first report lands
        shadowOf(app).grantPermissions(*btPermissions)
        BleManager.updateBluetoothPermission(app)
        if (inRange) waitUntil("the bike connected") { stored(mac)?.isOnline == true && BleManager.decodeJob?.isActive == true }
        return radio?.bike
    }

    /** The dialog on screen (waiting for one). */
    fun dialogView(): View {
        waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** The roots on screen, top first: each showing dialog's, then [a]'s. */
    fun roots(a: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + a.window.decorView

    /** Whether [a] or a dialog over it shows [text]. */
    fun shows(a: Activity, text: String) = roots(a).any { it.withText(text)?.isShown == true }

    /** The top root (a dialog's or [a]'s) that shows [text], waiting for one. */
    fun shownRoot(a: Activity, text: String): View {
        var root: View? = null
        waitUntil("\"$text\" shown") { root = roots(a).firstOrNull { it.withText(text)?.isShown == true }; root != null }
        return root!!
    }

    /** Taps the row showing [text] on the top root that shows it. */
    fun tapShown(a: Activity, text: String) = tapText(shownRoot(a, text), text)

    /** Taps the positive button of the confirm dialog once it shows. */
    fun confirmShown() {
        waitUntil("a confirm dialog") { ShadowDialog.getLatestDialog().let { it is CenterConfirmDialog && it.isShowing } }
        confirm()
    }
}
