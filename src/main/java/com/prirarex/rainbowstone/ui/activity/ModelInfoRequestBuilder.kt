/*
 * Configures the ResultBuilder for the model-info request. It wires a success callback bound to
 * the scanned Bluetooth device and a failure callback that logs through the activity's TAG.
 */
package com.prirarex.rainbowstone.ui.activity

import android.bluetooth.BluetoothDevice
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.rainbowstone.retrofit.ResultBuilder

internal class ModelInfoRequestBuilder(private val device: BluetoothDevice, private val activity: AddDeviceActivity) :
    (ResultBuilder<ModeInfoImage>) -> Unit {

    override fun invoke(resultBuilder: ResultBuilder<ModeInfoImage>) {
        resultBuilder.apply {
            onSuccess = ModelInfoSuccessCallback(device)
            onFailed = ModelInfoErrorCallback(activity)
        }
    }
}
