/*
 * Tests of the home page through HomeAppTest. openHome and selected log in, bind bikes on the stub
 * server, start ForegroundService and MainActivity, and Room is emptied before each test. The
 * helpers read Room's device rows and the checked device, the view model's switch list, and the
 * commands the server recorded for a serial. Each test taps views, then waits on Room, the server
 * store or the shown text, because the app updates them asynchronously.
 */
package com.prirarex.rainbowstone

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dbmodule.DatabaseModule
import app.ui.binding.BadgeCardBinding
import app.ui.binding.ProfileDetailBinding
import app.ui.binding.RecyclerListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivity
import com.prirarex.rainbowstone.ui.activity.BikeInfoActivity
import repository.DevicesRepository

/** The home page: the bike list, switching bikes, the product's data points and the switch-row commands over the network. */
class HomeTest : HomeAppTest() {
    private fun devices() = io { DatabaseModule.database.deviceDao().getAllDevices() }
    private fun checked() = io { DatabaseModule.database.deviceDao().getCheckedDevice()?.macAddress }
    /**
     * This is the StateFlow's current value and may still be empty before the product menu is
     * loaded.
     */
    private fun switches() = home.deviceViewModel.switchListFlow.value
    /**
     * Each recorded command's values map is rendered as text, for example "{start=yes}", in the
     * order the server received them.
     */
    private fun sent(bike: String) = server.commands().filter { it.sn == bike }.map { it.values.toString() }

    @Test
    fun bikeListComesFromTheServerOnPullToRefresh() {
        val phone = "13800000201"
        val bike = "AA:00:00:00:02:01"
        openHome(phone)
        // The footer is the empty view, shown while the account has no bike.
        waitUntil("the empty view") { home.binding.footer.root.isShown }
        // The bike is bound only after home has loaded, so only the refresh can bring it in.
        server.store().bindDevice(bike, phone)
        val pull = home.binding.content.swipeRefresh
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The check expects exactly one row, owned by the phone's user; a duplicate row would fail
        // the list comparison.
        waitUntil("the bike in Room") { devices().map { it.macAddress to it.userId } == listOf(bike to phone) }
        waitUntil("the empty view gone") { !home.binding.footer.root.isShown }
        // The refresh indicator must have stopped once the list arrived.
        assertFalse(pull.isRefreshing)
        home.binding.content.title.layoutSecond.performClick()
        idle(300)
        assertNotNull("the bike's card", find(home.swipeDialogBinding.root, "E1"))
    }

    @Test
    fun switchingTheCurrentBike() {
        openHome("13800000202", "AA:00:00:00:02:02", "AA:00:00:00:02:03")
        waitUntil("two cards") { home.devicePickAdapter.currentList.size == 2 }
        // The two addresses are destructured in the order the cards are listed, which is the order
        // pick() positions follow.
        val (first, second) = home.devicePickAdapter.currentList.map { it.address }
        // after the login, with no tap, one bike is current and home shows it
        waitUntil("one bike current") { devices().count { it.isChecked } == 1 && home.binding.content.title.textView.text.toString() == "E1" }
        pick(0)
        // Room's checked flag and DevicesRepository's selected MAC must agree; either one alone
        // would not show a full switch.
        waitUntil("the first bike current") { checked() == first && DevicesRepository.selectedMacLiveData.value == first }
        assertEquals("E1", home.binding.content.title.textView.text.toString())
        pick(1)
        waitUntil("the second bike current") { checked() == second && DevicesRepository.selectedMacLiveData.value == second }
        assertFalse("the dialog closes", home.swipeDialogBinding.root.isShown)
        // Exactly one bike stays checked, so picking the second one cleared the first.
        assertEquals(listOf(second), devices().filter { it.isChecked }.map { it.macAddress })
        switchRowShown(online = true) // the new bike's switches, reached over the network
        home.binding.content.title.layoutThird.performClick() // the title opens the current bike's info
        // The title tap is checked through the intent Robolectric recorded, without starting the
        // screen.
        assertEquals(BikeInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun productMenuSeedsTheDataPointsAndTheBikeUpdatesThem() {
        val bike = "AA:00:00:00:02:04"
        selected("13800000204", bike)
        val dps = io { DatabaseModule.database.deviceDpDao().getDevicesByMac(bike) }
        // More rows than distinct dp ids would mean a data point was stored twice.
        assertEquals("one row per data point", dps.map { it.dpId }.distinct().size, dps.size)
        // The switch names come in this fixed order.
        assertEquals(listOf("Lock", "Open cabin", "Close cabin", "Arm", "Find bike", "Seat lock"), switches().map { it.switchName })
        server.store().report(bike, "batteryLevel", "58")
        // Both the view model's value and the text on screen must show "58"; the report reaches
        // them through the server.
        waitUntil("the new battery level shown") { home.deviceViewModel.secondaryDeviceDps.value?.dpValue == "58" && find(home.binding.root, "58") != null }
    }

    @Test
    fun theBikesReportedStateReachesHomeAndTheBatteryPageThroughTheServer() {
        val bike = "AA:00:00:00:02:07"
        // ridden since home stored its data points: its module reports the new state
        selected("13800000207", bike).apply { battery = 58; mileage = 5120; voltageTenths = 523; started = true }.upload()
        val list = home.binding.content.recyclerView
        waitUntil("the bike's battery and mileage on its card, unlocked") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.let { ProfileDetailBinding.bind(it) }
                ?.let { it.valueText.text == "58" && it.dateText.text == "5120" } == true && find(home.binding.root, "Unlock") != null
        }
        list.scrollToPosition(3)
        waitUntil("the home actions") { list.findViewHolderForAdapterPosition(3)?.let { RecyclerListBinding.bind(it.itemView).recyclerView.childCount } == 4 }
        BadgeCardBinding.bind(RecyclerListBinding.bind(list.findViewHolderForAdapterPosition(3)!!.itemView).recyclerView.getChildAt(2)).card.performClick()
        val page = started(BatteryInfoActivity::class.java).window.decorView
        // voltageTenths 523 should show as "52.3V".
        waitUntil("the bike's readings") {
            text(page, "bi_battery_power_text") == "58" && text(page, "bi_total_mileage_text") == "5120" &&
                text(page, "bi_battery_voltage_text") == "52.3V"
        }
    }

    @Test
    fun switchRowSendsCommandsOverTheNetwork() {
        val bike = "AA:00:00:00:02:05"
        selected("13800000205", bike)
        val root = home.binding.root
        // This is the server-side state of the device, read again after each tap.
        val state = server.store().device(bike).state
        // Each entry is the label tapped, the state key it sets on the server, and the label
        // expected afterwards, or null when the label stays the same.
        for ((tap, key, shown) in listOf(
            Triple("Arm", "fortification", "Disarm"), Triple("Lock", "start", "Unlock"), Triple("Unlock", "start", "Lock"),
            Triple("Find bike", "carSearch", null), Triple("Seat lock", "cushionLock", null),
            Triple("Open cabin", "openDoor", null), Triple("Close cabin", "lockDoor", null))) {
            // The count is taken before the tap, so each tap must add exactly one command.
            val before = sent(bike).size
            click(root, tap)
            waitUntil("$tap sent") { sent(bike).size == before + 1 }
            // Every tap sets its key to "yes" except Unlock, which sets start back to "no" after
            // Lock set it to "yes".
            assertEquals(if (tap == "Unlock") "no" else "yes", state[key])
            if (shown != null) waitUntil("$shown shown") { find(root, shown) != null }
        }
        assertEquals(listOf("{fortification=yes}", "{start=yes}", "{start=no}", "{carSearch=yes}", "{cushionLock=yes}", "{openDoor=yes}", "{lockDoor=yes}"), sent(bike))
    }

    @Test
    fun offlineBikeRefusesCommands() {
        val bike = "AA:00:00:00:02:06"
        selected("13800000206", bike)
        server.store().setOnline(bike, false)
        // The app has to see the offline state before the taps, or they would be sent.
        switchRowShown(online = false)
        for (tap in listOf("Find bike", "Arm")) {
            click(home.binding.root, tap)
            // The toast is checked right after click() without waiting, so the refusal must happen
            // within the tap itself.
            assertEquals(string(R.string.switch_not_click), toast())
            // The toast is cleared, so the next tap's refusal is checked on its own.
            org.robolectric.shadows.ShadowToast.reset()
        }
        click(home.binding.root, "Lock") // no check in the app: the server refuses it
        waitUntil("the server's refusal") { toast() == string(R.string.error_code_21500) }
        // Nothing was recorded; the server refused Lock and did not log it as a command.
        assertTrue(sent(bike).isEmpty())
    }
}
