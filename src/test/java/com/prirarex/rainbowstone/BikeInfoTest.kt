package com.prirarex.rainbowstone

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.device.NfcCard
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.bluetooth.utils.SPUtils
import com.prirarex.rainbowstone.ktx.addOneToHexGroups
import com.prirarex.rainbowstone.ui.activity.BikeInfoActivity
import com.prirarex.rainbowstone.ui.activity.DeviceInfoActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import com.prirarex.rainbowstone.ui.activity.ModifyDeviceInfoActivity
import app.dbmodule.DatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BikeInfoTest : BikeFixture() {
    /**
     * Opens the bike info screen and waits for the checked bike's name. "E1" is the name these
     * tests expect before any rename.
     */
    private fun bikeInfo(name: String = "E1") = open(BikeInfoActivity::class.java).get().also { a ->
        waitUntil("the bike shown") { text(a, "mtv_device_name") == name }
    }

    @Test
    fun renameReachesTheServerAndRoom() {
        val mac = "C0:10:20:00:01:01"
        bike("13900000101", mac)
        view<View>(bikeInfo(), "mc_bike_info").performClick()
        val modify = next(ModifyDeviceInfoActivity::class.java)
        waitUntil("the name shown") { text(modify, "mtv_device_name") == "E1" }
        view<View>(modify, "cl_device_name").performClick()
        view<EditText>(dialogView(), "et_nick_name").setText("Commuter")
        view<View>(dialogView(), "cv_positive").performClick()
        waitForToast(string(R.string.activity_modify_device_info_edit_success))
        assertEquals("Commuter", server.store().device(mac).deviceName)
        waitUntil("the new name shown") { text(modify, "mtv_device_name") == "Commuter" }
        assertEquals("Commuter", stored(mac)!!.deviceName)
        // home's list sync stores the name the server has the bike under
        SPUtils.remove(mac)
        val home = homeOf(open(MainActivity::class.java).get())
        waitUntil("the bike's model info synced") { SPUtils.prefs().getString(mac, null) != null }
        // Half a second more of looper and real time passes before Room and the home title are
        // read.
        idle(500)
        assertEquals("Commuter", stored(mac)!!.deviceName)
        assertEquals("Commuter", home.binding.content.title.textView.text.toString())
    }

    @Test
    fun deviceInfoShowsMacAndModelAndReadsTheSerialFromTheBike() {
        val mac = "C0:10:20:00:01:02"
        bike("13900000102", mac, inRange = true) { serialNumber = "SN-0102" }
        val info = open(DeviceInfoActivity::class.java).get()
        waitUntil("the MAC shown") { text(info, "mtv_mac") == mac }
        // The serial row shows "E1", while the serial the bike reports arrives only in
        // BleRepository.snFlow.
        assertEquals("E1", text(info, "mtv_sn"))
        // the bike's answer to the app's serial number read, decoded
        waitUntil("the serial number read") { BleRepository.snFlow.value == "SN-0102" }
    }

    @Test
    fun ownerRemovesAPairedBike() {
        val mac = "C0:10:20:00:01:03"
        val bike = bike("13900000103", mac, inRange = true)!!
        // This card of the bike is asserted gone from Room after the removal.
        io { DatabaseModule.database.nfcCardDao().insert(NfcCard(0x1103, mac, 1, "card")) }
        // The bond and the companion association use the address that addOneToHexGroups makes from
        // the MAC, not the MAC itself.
        val paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.addOneToHexGroups())
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(paired))
        val companion = app.getSystemService(CompanionDeviceManager::class.java)!!
        shadowOf(companion).addAssociation(paired.address)
        val info = bikeInfo()
        view<View>(info, "mc_remove_device").performClick()
        view<View>(dialogView(), "mtv_option2").performClick()
        // This first confirmation is the removal's.
        confirmShown()
        // the unpair dialog sends the user to the system's Bluetooth settings, where they unpair
        confirmShown()
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(app).nextStartedActivity.action)
        // The bond dropping to BOND_NONE stands in for the user unpairing in settings, and the
        // screen finishes only after it.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, paired)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE))
        waitUntil("the screen closed") { info.isFinishing }
        assertNull(server.store().device(mac).ownerId)
        assertEquals(18L, bike.lastControl)
        waitUntil("the bike gone from Room") { stored(mac) == null }
        assertTrue(io { DatabaseModule.database.deviceDpDao().getDevicesByMac(mac) }.isEmpty())
        assertNull(io { DatabaseModule.getNfcCardByUid(0x1103) })
        assertTrue(companion.myAssociations.isEmpty())
    }

    @Test
    fun removingIsRefusedForAnOfflineOwnedBikeButNotForASharedOne() {
        val mac = "C0:10:20:00:01:04"
        bike("13900000104", mac)
        view<View>(bikeInfo(), "mc_remove_device").performClick()
        waitForToast(string(R.string.dialog_title))
        assertNotNull(server.store().device(mac).ownerId)
        assertNotNull(stored(mac))

        val friend = "13900000105"
        // The friend holds a share of a bike owned by 13900000106. Removing it drops only the
        // share, and the server keeps the owner.
        bike(friend, "C0:10:20:00:01:05", owner = "13900000106")
        val info = bikeInfo()
        view<View>(info, "mc_remove_device").performClick()
        waitUntil("the screen closed") { info.isFinishing }
        assertTrue(server.store().device("C0:10:20:00:01:05").shares.isEmpty())
        assertNotNull(server.store().device("C0:10:20:00:01:05").ownerId)
        waitUntil("the shared bike gone from Room") { stored("C0:10:20:00:01:05") == null }
    }
}
