/*
 * A no-argument callback that calls startBleScan on the held activity.
 */
package com.prirarex.rainbowstone.ui.activity

internal class RetryScanCallback(private val activity: AddDeviceActivity) : () -> Unit {
    override fun invoke() {
        activity.startBleScan()
    }
}
