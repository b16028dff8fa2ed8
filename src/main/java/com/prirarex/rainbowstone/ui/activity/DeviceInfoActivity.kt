/*
 * Shows a device-info screen that fills its labels with localized text and its fields with data
 * about the current device. During onCreate, initView sets up back navigation and the localized
 * titles, and initData then starts collecting DevicesRepository.deviceFlow. Each non-null device
 * fills the MAC and product model fields and asks the view model for the instrument serial number.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.RcLog
import com.prirarex.rainbowstone.databinding.ActivityDeviceInfoBinding
import app.viewmodel.DeviceInfoViewModel
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import repository.DevicesRepository
import repository.LanguageRepository
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class DeviceInfoActivity : Hilt_DeviceInfoActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so initView's use of
     * binding inside onCreate is what attaches the layout.
     */
    private val binding: ActivityDeviceInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDeviceInfoBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<DeviceInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() = with(binding) {
        title.clBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(
            title.mtvTitle,
            this@DeviceInfoActivity,
            R.string.al_inst_id
        )

        LanguageRepository.composeText(mtvCopyId, this@DeviceInfoActivity, R.string.device_id)
        LanguageRepository.composeText(mtvIdTitle, this@DeviceInfoActivity, R.string.version_number)
        LanguageRepository.composeText(mtvMacTitle, this@DeviceInfoActivity, R.string.product_model)
        LanguageRepository.composeText(mtvNTitle, this@DeviceInfoActivity, R.string.serial_number_sn)
        LanguageRepository.composeText(mtvTimezoneTitle, this@DeviceInfoActivity, R.string.industry)
    }

    private fun initData(){
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels handling of an earlier device still in progress when a newer
            // one arrives.
            DevicesRepository.deviceFlow.collectLatest {
                RcLog.logDebug(TAG, "[collectCheckedDevice]device:$it ")
                // A null device leaves the fields showing their previous values.
                if (it==null) return@collectLatest
                binding.mtvMac.text = it.macAddress
                binding.mtvSn.text = it.productModelName
                // This request runs again for every non-null emission.
                viewModel.requestInstrumentSn()
            }
        }
    }
}
