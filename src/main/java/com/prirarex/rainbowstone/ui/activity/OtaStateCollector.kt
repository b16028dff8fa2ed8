/*
 * Watches the OTA state flow from AppManager and drives DeviceVersionActivity's upgrade screen
 * from it. Repeated equal states are dropped, and collectLatest cancels the handling of an older
 * value when a newer one arrives. ENTERING and UPGRADING move the progress bar. SUCCESS and FAIL
 * end the upgrade. SUCCESS cancels the passed scope at once, while FAIL cancels it only when the
 * user confirms the failure dialog.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R

import androidx.lifecycle.lifecycleScope
import app.dbmodule.DatabaseModule
import app.nfc.repository.AppManager
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.DevicesRepository
import repository.LanguageRepository

class OtaStateCollector(private val activity: DeviceVersionActivity) {

    /**
     * Cancelling scope ends this collection only if the collection runs inside that scope, so
     * callers should pass the scope the collection is launched in.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        AppManager.otaInfoFlow.distinctUntilChanged().collectLatest { otaFlowInfo ->
            when (otaFlowInfo.state) {
                OtaState.SUCCESS -> {
                    activity.upgradeState.progressing(false)
                    // The success steps run in a fresh MainScope rather than in scope, so they
                    // still finish after scope.cancel() below stops the collection.
                    MainScope().launch {
                        // Emits null to the OTA channel before the stored versions are reset.
                        emitToFlow(DevicesRepository.otaChannel, null)

                        // The database writes blank the stored software and hardware version
                        // values on the IO dispatcher, off the main thread.
                        withContext(Dispatchers.IO) {
                            DatabaseModule.modifyDpValue(otaFlowInfo.deviceId, DeviceDpId.BT_SOFTWARE_VERSION.value, "")
                            DatabaseModule.modifyDpValue(otaFlowInfo.deviceId, DeviceDpId.BT_HARDWARE_VERSION.value, "")
                        }

                        // The toast and finish come only after this two-second pause.
                        delay(2000)

                        activity.showActivityToastOnMain(
                            LanguageRepository.formatResource(R.string.activity_devices_version_install_ok)
                        )

                        activity.finish()
                    }
                    scope.cancel()
                }

                OtaState.FAIL -> {
                    activity.upgradeState.progressing(false)

                    // The dialog cannot be dismissed, so the scope is cancelled only through its
                    // positive button, after onUpgradeFailed runs.
                    val failDialog = CenterConfirmDialog(
                        message = "升级失败",
                        negativeString = "",
                        context = activity,
                        cancelable = false,
                        positiveCallback = {
                            activity.onUpgradeFailed()
                            scope.cancel()
                        }
                    )
                    failDialog.show()
                }

                OtaState.UPGRADING -> {
                    // View updates run in lifecycleScope, which dispatches to the main thread and
                    // stops once the activity is destroyed.
                    activity.lifecycleScope.launch {
                        activity.binding.layoutOtaInfo.also {
                            it.pbProgress.progress = otaFlowInfo.progress
                            // A progress of 42, for example, sets the bar to 42 and shows "42%".
                            it.mtvProgress.text = "${otaFlowInfo.progress}%"
                        }
                    }
                }

                OtaState.ENTERING -> {
                    // Marks the upgrade as in progress and resets the bar to 0 for the new run.
                    activity.upgradeState.progressing(true)

                    activity.lifecycleScope.launch {
                        activity.binding.layoutOtaInfo.also {
                            LanguageRepository.composeText(
                                it.mtvUpgrading, activity, R.string.activity_devices_version_update_ing
                            )
                            it.pbProgress.progress = 0
                            it.mtvProgress.text = "0%"
                        }
                    }

                }

                else -> Unit
            }
        }
    }
}
