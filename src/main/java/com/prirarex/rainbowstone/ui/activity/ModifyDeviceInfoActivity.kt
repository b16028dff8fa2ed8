/*
 * Shows the selected device's name and icon and lets the user rename it through a dialog. The
 * selected device comes from DevicesRepository.deviceFlow, which is collected into checkedDevice
 * and onto the screen. Confirming the dialog reads the typed name and passes it, with the device's
 * MAC address, to deviceSetting, but only if a device has been received. deviceSetting sends both
 * through the view model's registerDevice and writes the new name into DatabaseModule only on
 * success. Success, failure and error each show their own toast.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.widgets.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.databinding.ActivityModifyDeviceInfoBinding
import com.prirarex.rainbowstone.databinding.DialogDeviceNameEditBinding
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.RcLog
import repository.DevicesRepository
import repository.LanguageRepository
import app.viewmodel.DeviceRegisterViewModel

@AndroidEntryPoint
class ModifyDeviceInfoActivity : Hilt_ModifyDeviceInfoActivity() {

    // Inflated on first use, which also sets it as the content view
    private val binding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityModifyDeviceInfoBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<DeviceRegisterViewModel>()

    /**
     * Stays null until deviceFlow emits a device, and a null emission sets it back to null. While
     * it is null, confirming the rename dialog sends nothing.
     */
    private var checkedDevice: DeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads binding first, so the layout is inflated and set as the content view
        // before collection starts.
        initView()
        initData()
    }

    private suspend fun deviceSetting(deviceMacAddress: String, newDeviceName: String) {
        launchAndCollect(lifecycleScope, {
            viewModel.registerDevice(deviceMacAddress, newDeviceName, "", "")
        }) {
            // Only this path updates the stored name locally. After a failed or erroring request,
            // the database keeps the old name.
            setOnSuccess {
                RcLog.logDebug(TAG, "[deviceSetting]:${it}")
                DatabaseModule.changeDeviceName(deviceMacAddress, newDeviceName)
                showActivityToastOnMain(this@ModifyDeviceInfoActivity, getStringRes(R.string.activity_modify_device_info_edit_success))
            }
            setOnFailed { errorCode, errorMsg ->
                RcLog.logDebug(TAG, "[deviceSetting] errorCode: $errorCode errorMsg: $errorMsg")
                // The error code is turned into display text by HttpErrorCode.transform; errorMsg
                // is only logged.
                showActivityToastOnMain(this@ModifyDeviceInfoActivity, HttpErrorCode.transform(errorCode))
            }
            setOnError {
                RcLog.logErrorWithThrowable(TAG, "[deviceSetting]", it)
                showActivityToastOnMain(this@ModifyDeviceInfoActivity, getStringRes(R.string.activity_modify_device_info_edit_fail))
            }
            setOnComplete {
                dismissAllLoading()
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // Collection starts once the activity reaches CREATED and is cancelled when it is
            // destroyed. collectLatest also drops an unfinished block when a newer device is
            // emitted.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                DevicesRepository.deviceFlow.collectLatest {
                    RcLog.logDebug(TAG, "[collectCheckedDevice]device:${it}")
                    checkedDevice = it
                    // A null device clears checkedDevice but leaves the last name and icon on
                    // screen.
                    if (it == null) return@collectLatest
                    binding.mtvDeviceName.text = it.deviceName
                    // The icon is looked up by the device's MAC address.
                    ImageLoader.getInstance().load(binding.ivDeviceIcon, it.macAddress)
                }
            }
        }
    }

    private fun initView() {
        binding.title.clBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(binding.title.mtvTitle, this, R.string.activity_modify_device_info)
        binding.clDeviceName.withTagId(100L).setClickListener {
            showDeviceNameSetting()
        }
        LanguageRepository.composeText(binding.label(R.id.text_icon), this, R.string.text_icon)
        LanguageRepository.composeText(binding.label(R.id.text_name), this, R.string.text_name)
        LanguageRepository.composeText(binding.label(R.id.text_location), this, R.string.text_location)
    }

    private fun showDeviceNameSetting() {
        val editBinding = DialogDeviceNameEditBinding.inflate(layoutInflater)
        val searchDialog = CustomDialog(this, editBinding.root, R.style.CustomDialogTheme)
        LanguageRepository.composeText(editBinding.tvTitle, this, R.string.activity_nfc_input_devices_name)
        LanguageRepository.composeText(editBinding.tvPositive, this, R.string.text_confirm)
        LanguageRepository.composeText(editBinding.tvNegative, this, R.string.text_cancel)
        // Pre-fills the field with the name currently shown, so confirming without edits resends
        // that same name.
        editBinding.etNickName.setText(binding.mtvDeviceName.text.toString())
        editBinding.cvPositive.withTagId(100L).setClickListener {
            // The text is passed on unchanged, including empty or whitespace-only input.
            val newDeviceName = editBinding.etNickName.text.toString()
            checkedDevice?.let { device ->
                lifecycleScope.launch {
                    deviceSetting(device.macAddress, newDeviceName)
                }
            }
            // The dialog closes at once, before the request finishes, and also when no device has
            // been received.
            searchDialog.dismiss()
        }
        editBinding.cvNegative.withTagId(100L).setClickListener {
            searchDialog.dismiss()
        }
        searchDialog.show()
    }

    // The labels of activity_modify_device_info that its binding has no field for
    private fun ActivityModifyDeviceInfoBinding.label(id: Int): TextView = root.findViewById<TextView>(id)!!
}
