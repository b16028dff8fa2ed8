/*
 * Reacts to Bluetooth connection-state events for the device picked in AddDeviceActivity and
 * drives that activity's connect dialog. Events whose address differs from either the connected
 * address or the picked device's sn are dropped. On VERIFIED, the progress is set to 75% and the
 * device is registered through the activity on the IO dispatcher. The class shares the activity's
 * connectDialogBinding, connectJob and lifecycleScope, and cancels the scope it was given once
 * verification succeeds.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import com.prirarex.bluetooth.data.BleStatus
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.rainbowstone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.RcLog

class BleStatusCollector(
    private val activity: AddDeviceActivity,
    private val scope: CoroutineScope,
    private val image: ModeInfoImage
) {
    fun collect(bleStatus: BleStatus) {
        RcLog.logDebug(
            activity.TAG,
            "[collectBleStatus]bleStatus:$bleStatus"
        )
        val mConnectedAddress = BleManager.instance.connectedAddress
        // Only statuses of the link open to the picked device update this dialog. Events for any
        // other device are dropped.
        if (bleStatus.address != mConnectedAddress || bleStatus.address != image.sn) {
            return
        }
        when (bleStatus.connectState) {
            ConnectState.CONNECTED -> {
                // lifecycleScope runs on the main thread and is cancelled with the activity, so
                // dialog updates stop if the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.ConnectProgressUpdater()
                }
            }
            ConnectState.VERIFYING -> {
                activity.lifecycleScope.launch {
                    activity.connectDialogBinding?.txtDeviceTitle
                        ?.setTextColor(activity.getColor(R.color.coolor40))
                }
            }
            ConnectState.VERIFIED -> {
                // A null serial flow value becomes an empty device name.
                var name: String = BleRepository.catSnFlow.value ?: ""
                if (name.isEmpty())
                    name = ""
                // A verified status without a pid returns here, with no binding and without
                // cancelling scope.
                val id = bleStatus.pid ?: return
                // device authentication success, bind device
                MainScope().launch {
                    progressStep(id, name)
                }
                scope.cancel()
            }
            ConnectState.ERROR_133 -> {
                // Status 133 cancels the activity's connect job with a reason string.
                activity.connectJob?.cancel("remove device")
            }
            else -> {}
        }
    }

    /**
     * The dialog updates run on the caller's main-thread context before registration moves to IO.
     */
    private suspend fun progressStep(deviceId: String, deviceName: String?) {
        activity.connectDialogBinding?.let {
            it.playerProgress.progress = 75
            it.txtBigTitle.text = "75%"
            it.deviceIcon.setImageResource(R.drawable.check48coolor40)
        }
        withContext(Dispatchers.IO) {
            bindDevice(deviceId, deviceName)
        }
    }

    private suspend fun bindDevice(
        deviceId: String,
        deviceName: String?
    ) {
        // A null name is passed on as an empty string.
        activity.deviceRegister(image, deviceId, deviceName ?: "")
    }
}
