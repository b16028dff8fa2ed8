/*
 * Robolectric tests that drive the home screen against the stub server and a BikeRadio bike,
 * checking what travels over Bluetooth. homeWith does the shared setup. It grants the permissions,
 * logs in, and registers, binds and powers the bike on the server. It then launches MainActivity,
 * picks the only device card and waits until BleRepository reports a verified link to that address
 * while DevicesRepository is in "ble" mode. The tests then find views by adapter position through
 * row, item and switch, and compare the bike's own fields with what home shows. BleRepository's
 * state is read statically, so every wait also checks the target address.
 */
package com.prirarex.rainbowstone

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BadgeCardBinding
import app.ui.binding.IconTextBinding2
import app.ui.binding.ListItemBinding2
import app.ui.binding.ProfileDetailBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.ScrollListBinding
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.DevicesRepository
import stubs.device.BikeRadio
import stubs.server.Store

/** The current bike over Bluetooth from home: connecting to it, its state on the cards, the switch row, the battery page. */
class BleControlTest : BikeFixture() {
    /** Home of [phone], whose account has [radio]'s bike (powered) on the server; the bike is chosen on home's device cards. */
    private fun homeWith(phone: String, radio: BikeRadio): HomeFragment {
        // The Bluetooth permissions are granted before launch, because the connection starts from
        // the card tap further down.
        shadowOf(app).grantPermissions(*btPermissions)
        loggedIn(phone)
        // The device must exist in the store before it can be bound to the phone; it carries the
        // product id and the bike's catSn.
        server.store().addDevice(radio.address, Store.PID, radio.bike.catSn)
        server.store().bindDevice(radio.address, phone)
        radio.bike.powerOn(server.store())
        idle(300)
        val home = homeOf(launch(MainActivity::class.java))
        // Exactly one entry, the bound bike, must be listed before the dialog opens; an empty list
        // would leave no card to tap.
        waitUntil("the bike's card (the server's list in Room)") { home.devicePickAdapter.currentList.size == 1 }
        // This opens the switch-bike dialog, whose itemList holds one card per device.
        home.binding.content.title.layoutSecond.performClick()
        val cards = home.swipeDialogBinding.itemList
        waitUntil("the device cards") { cards.childCount == 1 }
        cards.getChildAt(0).performClick()
        // All three conditions must hold together: a verified state alone could belong to another
        // address, and the mode check confirms the app drives the bike over Bluetooth rather than
        // the network.
        waitUntil("the link to the chosen bike, the app driving it over Bluetooth") {
            BleRepository.connectState.value == ConnectState.VERIFIED && BleRepository.targetAddress.value == radio.address &&
                DevicesRepository.mode == "ble"
        }
        waitUntil("the bike's report on the home card") {
            // row(home, 0) is null until the card is laid out, so "== true" turns that into false
            // and keeps waitUntil polling; the battery is compared as text, so 67 must show as
            // "67".
            row(home, 0)?.let { ProfileDetailBinding.bind(it).valueText.text == radio.bike.battery.toString() } == true
        }
        return home
    }

    /**
     * This returns null for a position that is not laid out, so callers scroll first or wait.
     */
    private fun item(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView

    /** Home's list: the bike card (0), the switch row (1), the banner (2), the actions (3). */
    private fun row(home: HomeFragment, position: Int) = item(home.binding.content.recyclerView, position)

    /** The switch of [dp] in home's switch row (ordered by dp id, all six present). */
    private fun switch(home: HomeFragment, dp: DeviceDpId) =
        IconTextBinding2.bind(item(ScrollListBinding.bind(row(home, 1)!!).recyclerView, dp.value - 1)!!)

    /**
     * The battery and mileage are set before setup, so the bike's first report carries them. The
     * home card shows the mileage in dateText, and the dialog card shows the online label, the
     * battery and the mileage.
     */
    @Test
    fun theChosenBikeConnectsAndItsStateShowsOnTheCards() {
        val radio = BikeRadio(address = "C0:FF:EE:00:02:01").apply { bike.battery = 67; bike.mileage = 4321 }
        val home = homeWith("13800000201", radio)
        ProfileDetailBinding.bind(row(home, 0)!!).run {
            assertEquals(string(R.string.device_online), nameText.text)
            assertEquals("4321", dateText.text)
        }
        // This is polled rather than asserted, because the dialog's card may bind after it opens.
        home.binding.content.title.layoutSecond.performClick()
        waitUntil("the device card") {
            ListItemBinding2.bind(home.swipeDialogBinding.itemList.getChildAt(0)).run {
                primaryText.text == string(R.string.bi_online) && tertiaryText.text == "67" && senaryText.text == "4321"
            }
        }
    }

    /**
     * Each tap waits for both the bike's new state and the label the switch offers next. The order
     * matters: the refused arm comes while the bike is started, and locking it afterwards shows
     * that the refusal left it unarmed.
     */
    @Test
    fun theSwitchRowDrivesTheBikeAndShowsItsReplies() {
        val radio = BikeRadio(address = "C0:FF:EE:00:02:02")
        val bike = radio.bike
        val home = homeWith("13800000202", radio)
        // An enabled SEARCH icon is taken as the sign that the row is online before any tap.
        waitUntil("the switch row online") { switch(home, DeviceDpId.SEARCH).iconView.isEnabled }
        // In tap, performClick on the switch's root is followed by waiting on [done] and on the
        // label [label] names.
        fun tap(dp: DeviceDpId, label: Int, done: () -> Boolean) {
            switch(home, dp).root.performClick()
            waitUntil("${dp.name} on the bike and its reply on the switch") { done() && switch(home, dp).labelText.text == string(label) }
        }
        tap(DeviceDpId.FORTIFY, R.string.activity_main_unguard) { bike.armed }
        tap(DeviceDpId.FORTIFY, R.string.activity_main_fortification) { !bike.armed }
        // Tapping LOCK starts the bike, and the switch then offers the unlock label.
        tap(DeviceDpId.LOCK, R.string.activity_main_unlock) { bike.started }
        switch(home, DeviceDpId.FORTIFY).root.performClick() // refused while the bike runs
        waitUntil("the refusal") { toast() == string(R.string.warning) }
        tap(DeviceDpId.LOCK, R.string.activity_main_lock) { !bike.started }
        // The refused arm must not have reached the bike.
        assertFalse(bike.armed)
        // finds counts find requests on the bike, so exactly one shows the tap went through once.
        tap(DeviceDpId.SEARCH, R.string.activity_main_car_hunting) { bike.finds == 1 }
        tap(DeviceDpId.DOOR_OPEN, R.string.activity_main_open_door) { bike.cabinOpen }
        tap(DeviceDpId.DOOR_CLOSE, R.string.activity_main_close_door) { !bike.cabinOpen }
        tap(DeviceDpId.SEAT_LOCK, R.string.activity_main_cushion_lock) { bike.seatOpen }
    }

    @Test
    fun anOfflineBikeRefusesFindAndArm() {
        val radio = BikeRadio(address = "C0:FF:EE:00:02:03")
        val home = homeWith("13800000203", radio)
        waitUntil("the switch row online") { switch(home, DeviceDpId.SEARCH).iconView.isEnabled }
        shadowOf(radio.device).setGattConnectionInterceptor { } // out of range: no link comes back
        radio.bike.powerOff() // and not on the network either
        radio.dropLink()
        waitUntil("the switch row offline") { !switch(home, DeviceDpId.SEARCH).iconView.isEnabled }
        for (dp in listOf(DeviceDpId.SEARCH, DeviceDpId.FORTIFY)) {
            // The last toast is cleared, so the wait for FORTIFY cannot pass on the toast from the
            // SEARCH tap.
            ShadowToast.reset()
            switch(home, dp).root.performClick()
            waitUntil("${dp.name} refused") { toast() == string(R.string.switch_not_click) }
        }
        // Neither command reached the bike; the app refused both itself.
        assertEquals(0, radio.bike.finds)
        assertFalse(radio.bike.armed)
    }

    @Test
    fun theBatteryPageShowsWhatTheBikeReports() {
        // voltageTenths 512 should show as "51.2V", that is 512 / 10 with a V suffix.
        val radio = BikeRadio(address = "C0:FF:EE:00:02:04").apply { bike.battery = 42; bike.mileage = 987; bike.voltageTenths = 512 }
        val home = homeWith("13800000204", radio)
        // The actions row is scrolled into view first; otherwise item() finds no view holder at
        // position 3.
        home.binding.content.recyclerView.scrollToPosition(3)
        // The actions row holds four cards, and the one at child index 2 opens the battery page.
        waitUntil("the home actions") { row(home, 3)?.let { RecyclerListBinding.bind(it).recyclerView.childCount } == 4 }
        BadgeCardBinding.bind(RecyclerListBinding.bind(row(home, 3)!!).recyclerView.getChildAt(2)).card.performClick()
        val page = started(BatteryInfoActivity::class.java).window.decorView
        waitUntil("the bike's readings") {
            text(page, "bi_battery_power_text") == "42" && text(page, "bi_total_mileage_text") == "987" &&
                text(page, "bi_battery_voltage_text") == "51.2V"
        }
    }
}
