package com.prirarex.rainbowstone

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dbmodule.DatabaseModule
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubs.device.Bike
import stubs.server.Store

/** Shared steps of the home tests: a user owning bikes on the server, the service the login starts, the main screen. */
abstract class HomeAppTest : AppTest() {
    private var screen: ActivityController<MainActivity>? = null
    private var service: ServiceController<ForegroundService>? = null
    val main: MainActivity get() = screen!!.get()
    val home: HomeFragment get() = homeOf(main)

    // Room is one instance per JVM, and the checked bike is not kept per user
    @Before fun emptyRoom() = io { DatabaseModule.database.clearAllTables() }

    @After fun close() {
        screen?.pause()?.stop()?.destroy()
        service?.destroy()
        screen = null
        service = null
        idle(300)
    }

    /** [phone]'s home with [bikes] bound on the server, each a stand-in bike ([setUp]) powered on the server's network: the bikes. */
    fun openHome(phone: String, vararg bikes: String, setUp: Bike.() -> Unit = {}): List<Bike> {
        val token = loggedIn(phone).token
        val powered = bikes.map {
            server.store().addDevice(it, Store.PID, "CAT$it")
            server.store().bindDevice(it, phone)
            Bike().apply { catSn = "CAT$it"; setUp() }.also { b -> b.powerOn(server.store()) }
        }
        waitUntil("the token stored for the requests") { SPUtils.prefs().getString("token", "")!!.contains(token) }
        service = Robolectric.buildService(ForegroundService::class.java).create()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        return powered
    }

    /** Taps the card at [position] of the switch-bike dialog, scrolled to it first. */
    fun pick(position: Int) {
        home.binding.content.title.layoutSecond.performClick()
        idle(300)
        val cards = home.swipeDialogBinding.itemList
        cards.scrollToPosition(position)
        idle(300)
        cards.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(300)
    }

    /**
     * [bike] picked on the home page and reached over the network: its switch row is there and online, so its data
     * points are stored (a value the app got before home stored them is dropped; the bike's next report lands). The bike.
     */
    fun selected(phone: String, bike: String): Bike {
        val powered = openHome(phone, bike).single()
        waitUntil("the bike's card") { home.devicePickAdapter.currentList.isNotEmpty() }
        pick(0)
        switchRowShown(online = true)
        return powered
    }

    fun switchRowShown(online: Boolean) {
        waitUntil("the switch row online: $online") {
            home.homeAdapter.currentList.getOrNull(1)?.homeSwitchBeans?.let { it.isNotEmpty() && it.all { s -> s.isOnline == online } } == true
        }
        idle(500) // the row's own list binds its new items
    }

    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    fun find(v: View, text: String) = views(v).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    fun click(root: View, text: String) {
        var v = find(root, text) ?: throw AssertionError("no \"$text\" shown")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle(100)
    }
}
