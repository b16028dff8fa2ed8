package com.prirarex.rainbowstone

import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.dbmodule.DatabaseModule
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol.SenseDistance
import com.prirarex.bluetooth.protocol.BleProtocol.VibrationDetectionThreshold
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.ktx.addOneToHexGroups
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivity
import com.prirarex.rainbowstone.ui.activity.NFCManagerActivity
import com.prirarex.rainbowstone.ui.activity.SenseDistanceSettingActivity
import com.prirarex.rainbowstone.widgets.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.device.BikeRadio
import java.time.Duration

/** The bike's settings rows, sent to the stand-in bike and shown from its reply; pairing for smart mode off. */
class BikeSettingsTest : BikeFixture() {
    private lateinit var a: BikeSettingsActivity

    private fun settings() = open(BikeSettingsActivity::class.java).get().also { a = it }
        .also { waitUntil("the rows") { shows(it, string(R.string.activity_main_unlocking_without_sense)) } }

    /** The settings row (an item of the inner list) labelled [label]. */
    private fun row(label: Int): View {
        var v = a.window.decorView.withText(string(label)) ?: throw AssertionError("no row ${string(label)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun value(label: Int) = text(row(label), "mtvDpValue")
    private fun switch(label: Int) = view<SwitchButton>(row(label), "switchButton")
    private val smart get() = switch(R.string.activity_main_unlocking_without_sense)

    /** A finger lifted off the switch, as the settings switches take a tap. */
    private fun touch(v: View) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    /** A choice row: its choices open, the one picked goes to the bike, the row shows what the bike reports back. */
    private fun choose(label: Int, choice: Int, onBike: () -> Boolean) {
        tapShown(a, string(label))
        tapShown(a, string(choice))
        waitUntil("${string(choice)} on the bike and shown") { onBike() && value(label) == string(choice) }
    }

    @Test
    fun choicesAndSwitchesGoToTheBikeAndShowItsReply() {
        val bike = bike("13800000101", "C0:11:22:00:01:01", inRange = true)!!
        settings()
        assertEquals(string(R.string.activity_main_near), value(R.string.activity_main_sensing_distance))
        assertEquals(string(R.string.activity_main_one_minute), value(R.string.activity_main_automatic_car))
        choose(R.string.activity_main_sensing_distance, R.string.activity_main_far) { bike.senseDistance == SenseDistance.FAR }
        choose(R.string.activity_main_automatic_car, R.string.activity_main_three_minute) { bike.autoLock == 3 }
        choose(R.string.activity_main_immobilizer_sensitivity, R.string.activity_main_high) { bike.sensitivity == VibrationDetectionThreshold.HIGH }
        for ((label, on) in listOf(R.string.activity_main_silent_fortification to { bike.muteArming },
                R.string.activity_main_open_headlights to { bike.lightOn }, R.string.activity_main_unlocking_without_sense to { bike.smartMode })) {
            touch(switch(label))
            waitUntil("${string(label)} on") { on() && switch(label).isChecked }
        }
        tapShown(a, string(R.string.title_nfc_management))
        assertEquals(NFCManagerActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /**
     * Offline, the NFC cards row is refused with a message; smart mode off without Bluetooth permissions asks for them
     * first. Once the bike links up while the screen is open, the same row opens the cards screen.
     */
    @Test
    fun refusalsOfflineOrWithoutPermissions() {
        val mac = "C0:11:22:00:01:05"
        bike("13800000105", mac)
        DatabaseModule.modifyDpValue(mac, DeviceDpId.OK_GO_SMART_MODE.value, "1") // as the bike last reported
        shadowOf(app).denyPermissions(*btPermissions)
        settings()
        tapShown(a, string(R.string.title_nfc_management))
        waitForToast(string(R.string.devices_Online_false))
        assertNull(shadowOf(app).nextStartedActivity)
        waitUntil("smart mode shown on") { smart.isChecked }
        touch(smart)
        waitUntil("the Bluetooth permission sheet") { shows(a, string(R.string.Blue_Permissions)) }
        assertFalse(shows(a, string(R.string.text_bluetooth_pairing)))
        // allowed, and the bike in range: the app links to it, shows its report, and the cards row opens
        shadowOf(app).grantPermissions(*btPermissions)
        BleManager.updateBluetoothPermission(app)
        val radio = BikeRadio(address = mac).apply { bike.senseDistance = SenseDistance.FAR }
        waitUntil("the bike's report shown", 20_000) { radio.advertise(); value(R.string.activity_main_sensing_distance) == string(R.string.activity_main_far) }
        tapShown(a, string(R.string.title_nfc_management))
        waitUntil("the NFC screen") { shadowOf(app).nextStartedActivity?.component?.className == NFCManagerActivity::class.java.name }
    }

    private val cdm get() = shadowOf(a.getSystemService(CompanionDeviceManager::class.java))

    /** Smart mode switched off with no bond: the pairing tips, then the system's search for the bike. */
    private fun startPairing() {
        touch(smart)
        waitUntil("pairing tips") { shows(a, string(R.string.text_bluetooth_pairing)) }
        tapShown(a, string(R.string.text_complete))
        waitUntil("searching") { shows(a, string(R.string.activity_bike_settings_scan_devices)) }
    }

    /** The system finds the bike and the user picks it in the system's chooser: bonding starts. */
    private fun pick(mac: String): BluetoothDevice {
        cdm.lastAssociationCallback.onDeviceFound(PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.addOneToHexGroups())
        cdm.addAssociation(device.address)
        a.activityResultRegistry.dispatchResult(shadowOf(a).lastIntentSenderRequest.requestCode, Activity.RESULT_OK,
            Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, device))
        waitUntil("pairing") { shows(a, string(R.string.activity_bike_info_pairing)) }
        return device
    }

    @Test
    fun smartModeOffPairsThenGoesToTheBike() {
        val mac = "C0:11:22:00:01:03"
        val bike = bike("13800000103", mac, inRange = true) { smartMode = true }!!
        settings()
        waitUntil("smart mode shown on") { smart.isChecked }
        startPairing()
        assertEquals(0x0eL, bike.lastControl) // the search stopped (sendCentralControl14)
        val device = pick(mac)
        assertTrue(bike.smartMode)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        waitUntil("classic mode") { !bike.smartMode && !smart.isChecked }
        assertFalse(shows(a, string(R.string.activity_bike_info_pairing)))
    }

    /**
     * Smart mode off: the system finds no bike (a message, smart mode stays on); the bike is picked but no bond
     * comes (the wait ends after 10 s, not the loading's own 20 s); with a bond it goes straight to the bike.
     */
    @Test
    fun smartModeOffNeedsABond() {
        val mac = "C0:11:22:00:01:04"
        val bike = bike("13800000104", mac, inRange = true) { smartMode = true }!!
        settings()
        waitUntil("smart mode shown on") { smart.isChecked }
        startPairing()
        cdm.lastAssociationCallback.onFailure("none")
        waitForToast(string(R.string.activity_bike_settings_no_devices))
        assertFalse(shows(a, string(R.string.activity_bike_settings_scan_devices)))

        startPairing()
        val device = pick(mac)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(shows(a, string(R.string.activity_bike_info_pairing)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(shows(a, string(R.string.activity_bike_info_pairing)))
        assertTrue(bike.smartMode && smart.isChecked)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        touch(smart)
        waitUntil("classic mode") { !bike.smartMode && !smart.isChecked }
        assertFalse(shows(a, string(R.string.text_bluetooth_pairing)))
    }

    /** The slider gives the RSSI threshold -floor(progress / 3.3 + 45). */
    @Test
    fun senseDistanceSliderComputesTheThreshold() {
        val s = open(SenseDistanceSettingActivity::class.java).get()
        view<SeekBar>(s, "seekbar").progress = 50
        assertEquals(-60, s.rssi)
    }
}
