package com.prirarex.rainbowstone

import android.Manifest
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** What the tests of the Bluetooth jobs share. */
abstract class BleAppTest : AppTest() {
    val btPermissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /** The screen the app started next, driven by the test as the system would (a finished screen is then destroyed). */
    fun <T : Activity> startedScreen(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls, startedIntent(cls)).setup()

    fun stored(mac: String): DeviceBean? = io { DatabaseModule.database.deviceDao().getDeviceByMac(mac) }
}
