package com.prirarex.rainbowstone

import android.view.View
import app.dbmodule.DatabaseModule
import app.nfc.repository.AppManager
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.bean.DataBean
import com.prirarex.bluetooth.decodeCoroutine
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.rainbowstone.ui.activity.BikeInfoActivity
import com.prirarex.rainbowstone.ui.activity.DeviceVersionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.device.Bike

class FirmwareTest : BikeFixture() {
    /** A firmware image: its version first, as many bytes as the bike's version holds, then the code. */
    private fun image(version: String) = version.toByteArray().copyOf(8) + ByteArray(12_000) { (it * 7).toByte() }

    /** The started bike [mac] of [hardware]; its info screen finds [version] on the server and opens the upgrade screen. */
    private fun upgradeScreen(phone: String, mac: String, hardware: String, version: String): Pair<Bike, DeviceVersionActivity> {
        val bike = bike(phone, mac, inRange = true) { started = true; hardwareVersion = hardware }!!
        val info = open(BikeInfoActivity::class.java).get()
        waitUntil("the new version announced") { text(info, "mtv_device_upgrade") == string(R.string.text_new_version_found) }
        view<View>(info, "cl_device_upgrade").performClick()
        val screen = next(DeviceVersionActivity::class.java)
        waitUntil("the new version offered") {
            text(screen, "mtv_new_version_value") == version && view<View>(screen, "mb_upgrade").isEnabled
        }
        return bike to screen
    }

    @Test
    fun upgradeDownloadsTheFirmwareAndSendsItToTheBike() {
        val mac = "C0:10:20:00:03:01"
        val image = image("1.0.1")
        server.store().addFirmware("bluetooth", "HW-0301", "1.0.1", image, "fixes")
        val (bike, screen) = upgradeScreen("13900000301", mac, "HW-0301", "1.0.1")
        AppManager.otaIndexFlow.value = 0
        view<View>(screen, "mb_upgrade").performClick()
        val progress = mutableSetOf<String>()
        waitUntil("the bike upgraded", 30_000) {
            progress += text(screen, "mtv_progress")
            bike.firmware?.contentEquals(image) == true
        }
        waitForToast(string(R.string.activity_devices_version_install_ok))
        assertTrue(screen.isFinishing)
        // the count covers the last, short package, and the bike acknowledged each index up to it
        assertEquals(bike.received.count { it[0].toInt() == BleProtocol.Head.OTA.value }, BleManager.packageCount)
        waitUntil("the last package acknowledged") { AppManager.otaIndexFlow.value == 100 }
        assertTrue("progress shown: $progress", progress.any { it != "0%" && it != "100%" && it.endsWith("%") })
        // the bike runs the version it was sent, and no update is offered any more
        waitUntil("the new version read from the bike") {
            io { DatabaseModule.getDpValueString(mac, DeviceDpId.BT_SOFTWARE_VERSION.value) } == "1.0.1"
        }
        val info = open(BikeInfoActivity::class.java).get()
        waitUntil("the bike up to date") { text(info, "mtv_device_upgrade") == string(R.string.text_latest_version) }
    }

    /** A bike asking for a larger MTU before the upgrade (a size byte above 127) gets that MTU. */
    @Test
    fun aBikeAskingForALargerMtuGetsIt() {
        bike("13900000303", "C0:10:20:00:03:03", inRange = true)
        runBlocking { decodeCoroutine(DataBean(cmd = BleProtocol.Cmd.OTA_RESPONSE.value, surplusFrame = 0, data = byteArrayOf(16, 1, 200.toByte()).copyOf(16))) }
        assertEquals(203, BleManager.mtu)
    }

    @Test
    fun aFirmwareFailingItsChecksumIsNotSentToTheBike() {
        val image = image("1.0.2")
        val fw = server.store().addFirmware("bluetooth", "HW-0302", "1.0.2", image, "")
        server.oss().put("rciot", fw.src, image.copyOf(999), null)
        val (bike, screen) = upgradeScreen("13900000302", "C0:10:20:00:03:02", "HW-0302", "1.0.2")
        view<View>(screen, "mb_upgrade").performClick()
        waitForToast(string(R.string.ota_fail_network))
        waitUntil("the update offered again") { view<View>(screen, "layout_new_version").isShown }
        assertNull(bike.firmware)
        assertTrue(bike.received.none { it[1].toInt() == BleProtocol.Cmd.ENTER_OTA_REQUEST.value })
    }
}
