/*
 * Click handler that reads the typed device name, saves it for the checked device in the
 * background, and closes the dialog.
 */
package com.prirarex.rainbowstone.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.prirarex.rainbowstone.widgets.CustomDialog
import app.ui.binding.SearchCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceNameSaveClickListener(
    private val binding: SearchCardBinding,
    private val activity: ModifyDeviceInfoActivity,
    private val editDialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // 保存设备名
        val deviceName = binding.searchInput.text.toString()

        val checkedDevice = ModifyDeviceInfoActivity.getCheckedDevice(activity)
        // With no checked device, nothing is saved or shown, but the dialog still closes.
        if (checkedDevice != null) {
            activity.showLoading(activity.getStringRes(2131886202))
            // The save runs on the IO dispatcher in the activity's lifecycle scope, so it ends
            // with that scope.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                DeviceNameSaveCoroutine(
                    activity, checkedDevice, deviceName
                ).invoke()
            }
        }

        // Runs right after the launch and does not wait for the save.
        editDialog.dismiss()
    }
}
