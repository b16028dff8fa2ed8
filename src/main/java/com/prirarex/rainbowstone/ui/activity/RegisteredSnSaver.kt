/*
 * Clears the secret key that DatabaseModule holds for the image's sn and returns the result of
 * that call.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.bluetooth.bean.ModeInfoImage
import app.dbmodule.DatabaseModule

/**
 * 【删除该sn数据】
 */
internal class RegisteredSnSaver(private val image: ModeInfoImage) {
    fun run() = DatabaseModule.clearSecretKey(image.sn)
}
