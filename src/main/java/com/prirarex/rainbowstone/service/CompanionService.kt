/*
 * A companion-device service whose appear and disappear callbacks only build a text from the
 * device address and do nothing else.
 */
package com.prirarex.rainbowstone.service

import android.companion.CompanionDeviceService

class CompanionService : CompanionDeviceService() {

    companion object {}

    override fun onDeviceAppeared(address: String) {
        //仅拼接日志文本,不输出
        "[onDeviceAppeared]address:$address "
    }

    override fun onDeviceDisappeared(address: String) {
        //仅拼接日志文本,不输出
        "[onDeviceDisappeared]address:$address "
    }
}
