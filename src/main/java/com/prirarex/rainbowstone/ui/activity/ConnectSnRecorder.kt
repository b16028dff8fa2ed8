/*
 * Removes the stored device entry for the image's sn through DatabaseModule and returns whatever
 * removeDevice returns.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.bean.ModeInfoImage
import app.dbmodule.DatabaseModule

internal class ConnectSnRecorder(private val image: ModeInfoImage) {
    fun run() = DatabaseModule.removeDevice(image.sn)
}
