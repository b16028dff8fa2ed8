/*
 * Tests the foreground service's broker link and the companion service against the server stub.
 * linked() clears Room's devices, logs in with a bike, starts ForegroundService, opens home and
 * checks the bike. It then waits, in this order, for the broker link with the bike's topic, the
 * device type, the mode and the first battery data points. The tests then push reports and alarms
 * through the server and read notifications, Room and the home card. The service controller is
 * kept in a field so that @After destroys it and no live service carries over into the next test.
 */
package com.prirarex.rainbowstone

import android.app.NotificationManager
import android.content.Intent
import app.dbmodule.DatabaseModule
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.service.CompanionService
import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.ui.activity.MessageCenterActivity
import com.prirarex.rainbowstone.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import repository.DevicesRepository
import repository.MessageCenterRepository

/** The foreground service's broker link (alarms, status in network mode, outgoing values) and the companion service. */
class ServiceTest : ScreenTest() {
    private var service: ServiceController<ForegroundService>? = null

    @After
    fun stopService() {
        service?.destroy()
    }

    /**
     * [phone] owns bike [mac] (online or not at the server), logs in, the service starts as after login, the home
     * screen checks the bike and the service links to the broker with the bike's topics.
     */
    private fun linked(phone: String, mac: String, online: Boolean = true): HomeFragment {
        // Bikes of earlier tests (the Room instance outlives them) are gone, as after a logout
        io { DatabaseModule.database.deviceDao().deleteAll() }
        loggedInWith(phone, mac, online)
        // The service is created before home opens, so it is already running when the bike is
        // checked, as after login.
        val svc = Robolectric.buildService(ForegroundService::class.java).create().also { service = it }.get()
        val home = home()
        waitUntil("bike listed") { io { DatabaseModule.database.deviceDao().getDeviceByMac(mac) } != null }
        // Checking the bike is what makes the service add that bike's toApp topic.
        home.deviceViewModel.modifyCheckedDevice(mac)
        waitUntil("broker link") { svc.mqttManager?.isOnline() == true && svc.pendingTopics.contains("product/1001/$mac/toApp") }
        waitUntil("line type from the product's communication type") { io { DatabaseModule.database.deviceDao().getDeviceByMac(mac)!!.deviceType } == 2 }
        // The mode is "net" when the bike is powered on at the server and "ble" when it is not.
        waitUntil("mode") { DevicesRepository.mode == if (online) "net" else "ble" }
        // Tests compare against these first values, and a report that arrives before them is
        // dropped, so they must exist before the test goes on.
        waitUntil("the bike's data points (a report before them is dropped)") { battery(mac).isNotEmpty() }
        idle(500)
        return home
    }

    private fun card(home: HomeFragment) = texts(home.binding.content.recyclerView)

    /**
     * Holds the stored battery values for the bike, and stays empty until the first data points
     * arrive.
     */
    private fun battery(mac: String) =
        io { DatabaseModule.database.deviceDpDao().getDevicesByMac(mac).filter { it.dpId == DeviceDpId.BATTERY_POWER.value }.map { it.dpValue } }

    /**
     * Each notification is compared by the body text stored under "android.text" in its extras.
     */
    private fun notices() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence("android.text").toString() }

    @Test
    fun alarmReachesMessageCentreAndNotification() {
        val mac = "AA:00:00:00:12:01"
        linked("13800001201", mac)
        server.alarm(mac, "low_power", "20")
        // The notice is the low battery text followed by the alarm value and a percent sign; for
        // example, value "20" gives "：20 %".
        val text = string(R.string.notification_low_battery) + " ：20 %"
        waitUntil("alarm notification") { text in notices() }
        // The replay cache keeps the last emitted message, so the check sees it even if it was
        // emitted before this wait began.
        waitUntil("alarm emitted") { MessageCenterRepository.messageChannel.replayCache.lastOrNull()?.deviceUnique == mac }
        val centre = launch(MessageCenterActivity::class.java)
        waitUntil("alarm row in the message centre") { texts(view(centre, "msg_list")).any { "low_power" in it && mac in it } }
    }

    @Test
    fun statusInNetworkModeUpdatesHomeCard() {
        val mac = "AA:00:00:00:12:02"
        val home = linked("13800001202", mac)
        // In network mode a battery report reaches the home card, which then shows online and 55.
        server.store().report(mac, "batteryLevel", "55")
        waitUntil("battery on the card (${card(home)})") { card(home).containsAll(listOf(string(R.string.device_online), "55")) }
        server.store().setGps(mac, 30.25, 120.16)
        // The position is stored as longitude first: setting 30.25, 120.16 stores "120.16,30.25".
        waitUntil("bike position stored") { SPUtils.get().getString("devices_gps", "") == "120.16,30.25" }
        server.store().setOnline(mac, false)
        waitUntil("offline on the card") { string(R.string.device_offline) in card(home) }
    }

    @Test
    fun statusIgnoredInBleModeButAlarmsKept() {
        val mac = "AA:00:00:00:12:03"
        val home = linked("13800001203", mac, online = false)
        // In BLE mode status reports are ignored, so the current values are kept to compare
        // against later.
        val before = battery(mac)
        server.store().report(mac, "batteryLevel", "33")
        server.alarm(mac, "shake_alarm", "3")
        // Messages are handled in order: once the alarm's notification is up, the report was handled before it
        waitUntil("alarm notification") { string(R.string.notification_anormal_shaking_alarm) + " ：3" in notices() }
        idle(500)
        assertEquals(before, battery(mac))
        // The card still shows the value it had before the report.
        assertTrue(card(home).contains(before.first()))
    }

    @Test
    fun anotherLoginHearsOnlyItsOwnAlarms() {
        linked("13800001205", "AA:00:00:00:12:05")
        // Another account logs in on this phone; the service stays and links again as that user
        val other = loggedIn("13800001206")
        server.store().bindDevice("AA:00:00:00:12:06", "13800001206")
        val svc = service!!.get()
        // After relinking, the topic carries the new user's id rather than a bike's address.
        waitUntil("linked as the new user") { svc.mqttManager?.isOnline() == true && "product/1001/${other.userId}/toApp" in svc.pendingTopics }
        idle(500)
        server.alarm("AA:00:00:00:12:05", "low_power", "12")
        server.alarm("AA:00:00:00:12:06", "low_power", "15")
        // Reads the alarm messages stored for the new user; runBlocking takes the flow's first
        // emission.
        val alarms = { io { runBlocking { DatabaseModule.database.messageDao().getMessages(other.userId, "alarm").first() } }.map { it.content!! } }
        waitUntil("the new user's alarm") { alarms().any { "\"15\"" in it } }
        // The alarm for the first account's bike must not be stored for the new user.
        assertTrue(alarms().none { "\"12\"" in it })
    }

    @Test
    fun companionServiceDeclaredAndKeepsNoState() {
        val found = app.packageManager.queryIntentServices(Intent("android.companion.CompanionDeviceService").setPackage(app.packageName), 0)
            .single().serviceInfo
        assertEquals(CompanionService::class.java.name, found.name)
        assertEquals("android.permission.BIND_COMPANION_DEVICE_SERVICE", found.permission)
        val companion = Robolectric.buildService(CompanionService::class.java).create().get()
        companion.onDeviceAppeared("C0:FF:EE:00:00:01")
        companion.onDeviceDisappeared("C0:FF:EE:00:00:01")
        // A bike appearing and then disappearing posts no notification.
        assertTrue(notices().isEmpty())
    }
}
