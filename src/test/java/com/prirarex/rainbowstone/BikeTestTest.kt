package com.prirarex.rainbowstone

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dbmodule.DatabaseModule
import app.viewmodel.MainViewModel
import com.prirarex.bluetooth.protocol.BleProtocol.BikeTestCmd
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.ui.activity.BikeTestActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import repository.ApiDeviceRepository
import stubs.server.Store

/** The bike's self-test: started on the bike, its result kept in Room and shown as rows. */
class BikeTestTest : BikeFixture() {
    /** The self-test data point, from the product menu the server serves, stored as the home screen stores it. */
    private fun selfTestRow(phone: String, mac: String, online: Boolean) {
        val menus = runBlocking { ApiDeviceRepository().getEndpoint(Store.PID) }.data!!
        MainViewModel().sendMenuCommands(app, mac, phone, Store.PID, online, menus.filter { it.tag == "physicalExamination" })
        waitUntil("the self-test row") { record(mac) != null }
    }

    private fun record(mac: String) = io { DatabaseModule.database.deviceDpDao().getDpValue(mac, DeviceDpId.PHYSICAL_EXAMINATION.value) }

    /** Each result row's name with the icon it shows. */
    private fun rows(a: BikeTestActivity) = view<ViewGroup>(a, "activity_bike_flowlayout").let { flow ->
        (0 until flow.childCount).associate { i ->
            flow.getChildAt(i).let { text(it, "txt_name") to shadowOf(view<ImageView>(it, "img_login_state").drawable).createdFromResId }
        }
    }

    @Test
    fun selfTestRunsOnTheBikeAndShowsItsResult() {
        val mac = "C0:11:22:00:03:01"
        bike("13800000301", mac, inRange = true) { faults = BikeTestCmd.BRAKE.value or BikeTestCmd.MOTOR.value }
        selfTestRow("13800000301", mac, true)
        val a = open(BikeTestActivity::class.java).get()
        waitUntil("the last result") { rows(a).size == 5 }
        assertEquals(1, rows(a).values.toSet().size)
        tapShown(a, string(R.string.text_23))
        // the test starts on the tap (its completion dialog comes 3 s later); the result is stored as JSON
        waitUntil("the bike's result in Room", 2_000) { record(mac)!!.contains("\"brakeFault\":\"1\"") }
        confirmShown()
        waitUntil("the new result") { rows(a).let { it["Brake"] == it["Motor"] && it["Brake"] != it["Controller"] } }
        val shown = rows(a)
        assertEquals(setOf(shown["Controller"]), setOf(shown["Throttle"], shown["Battery"]))
        assertEquals(listOf(R.mipmap.ic_error, R.mipmap.ic_success), listOf(shown["Brake"], shown["Controller"]))
        assertEquals(mapOf("brakeFault" to "1", "motorFault" to "1", "controllerFault" to "0", "acceleratorFault" to "0", "batteryFault" to "0"),
            JSONObject(record(mac)!!).let { json -> json.keys().asSequence().associateWith { json.getString(it) } } - "createTime")
    }

    /** With no test data the start button is off; an offline bike's test is refused with a message. */
    @Test
    fun refusedWithoutTestDataOrOffline() {
        val mac = "C0:11:22:00:03:02"
        bike("13800000302", mac)
        val a = open(BikeTestActivity::class.java).get()
        waitUntil("no test data, start off") { view<View>(a, "activity_bike_no_data_view").isShown && !view<View>(a, "activity_bike_action").isEnabled }
        selfTestRow("13800000302", mac, false)
        val b = open(BikeTestActivity::class.java).get()
        waitUntil("the last result") { rows(b).size == 5 }
        tapShown(b, string(R.string.text_23))
        waitForToast(string(R.string.bike_offline_notice))
        assertNotEquals(View.VISIBLE, view<View>(b, "activity_bike_test_record_view").visibility)
    }
}
