/*
 * Deletes the DatabaseModule device entry keyed by the image's sn and returns the result of
 * removeDevice.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.bean.ModeInfoImage
import app.dbmodule.DatabaseModule

internal class ConnectStateSnSaver(private val image: ModeInfoImage) {
    fun run() = DatabaseModule.removeDevice(image.sn)
}
