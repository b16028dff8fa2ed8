/*
 * Shows battery details for the currently selected device, filling labels from a stream of device
 * data points. onCreate calls initView first, which inflates the layout, sets the static localized
 * labels and wires the back button. initData then collects the selected device's data-point list
 * while the activity is at least created. Each non-empty list recomposes some labels and writes
 * the name, value and unit of the battery-power, total-mileage and voltage points into their
 * views.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import app.log.RcLog
import repository.DevicesRepository
import repository.LanguageRepository
import com.prirarex.rainbowstone.databinding.ActivityBatteryInfoBinding

@AndroidEntryPoint
class BatteryInfoActivity : Hilt_BatteryInfoActivity() {

    /**
     * The binding is inflated lazily, and its first access also calls setContentView. Whichever
     * method touches binding first attaches the layout, which here is initView during onCreate.
     */
    private val binding: ActivityBatteryInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBatteryInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun initData() {
        // launchWhenCreated runs the collection only while the lifecycle is at least CREATED, and
        // suspends it otherwise. The view writes below therefore never run before onCreate.
        lifecycleScope.launchWhenCreated {
            DevicesRepository.instance.selectedDeviceDpListFlow.collectLatest { deviceDpList ->
                RcLog.logDebug(TAG, "[collectSelectedDeviceDpList]deviceDpList:$deviceDpList ")
                // An empty list changes nothing, so the labels set by initView stay as they are.
                if (deviceDpList.isEmpty()) {
                    return@collectLatest
                }
                // These labels and the icon are written again on every non-empty emission, not
                // only once.
                LanguageRepository.composeText(
                    binding.biBatteryText,
                    this@BatteryInfoActivity,
                    R.string.battery_power
                )
                LanguageRepository.composeText(
                    binding.biBatteryType,
                    this@BatteryInfoActivity,
                    R.string.kilometer
                )
                binding.icBatteryInfo.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BatteryInfoActivity,
                        R.drawable.battery
                    )
                )

                // Data points whose id matches none of the three branches are ignored. A later
                // point with the same id overwrites an earlier one, because the views are written
                // in list order.
                for (deviceDp in deviceDpList) {
                    when (deviceDp.dpId) {
                        DeviceDpId.BATTERY_POWER.value -> {
                            // This replaces the total_battery_power label set in initView with the
                            // data point's own name.
                            binding.biBatteryPower.text = getFormattedString(deviceDp.dpName)
                            binding.biBatteryPowerText.text = deviceDp.dpValue
                            binding.biBatteryPowerDw.text = deviceDp.dpUnit
                        }

                        DeviceDpId.TOTAL_MILEAGE.value -> {
                            binding.biTotalMileage.text = getFormattedString(deviceDp.dpName)
                            binding.biTotalMileageText.text = deviceDp.dpValue
                            binding.biTotalMileageDw.text = deviceDp.dpUnit
                        }

                        DeviceDpId.BATTERY_VOLTAGE.value -> {
                            binding.biBatteryVoltage.text = getFormattedString(deviceDp.dpName)
                            // Voltage has no unit view, so "V" is appended to the raw value, for
                            // example "48" becomes "48V". The point's dpUnit is not used.
                            binding.biBatteryVoltageText.text = deviceDp.dpValue + "V"
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.title.clBack.withTagId(100L)
            .setClickListener {
                // Back clicks go through the dispatcher, so any registered back callbacks run
                // before the activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        binding.title.mtvTitle.let {
            LanguageRepository.composeText(it, this, R.string.battery_info)
        }
        LanguageRepository.composeText(
            binding.biBatteryPower,
            this,
            R.string.total_battery_power
        )
        LanguageRepository.composeText(
            binding.biTotalMileage,
            this,
            R.string.total_mileage
        )
        LanguageRepository.composeText(
            binding.biBatteryType,
            this,
            R.string.kilometer
        )
        LanguageRepository.composeText(
            binding.biBatteryVoltage,
            this,
            R.string.battery_voltage
        )
        LanguageRepository.composeText(
            binding.biBatteryText,
            this,
            R.string.battery_power
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData so the layout is attached and the default labels exist
        // before any data arrives.
        initView()
        initData()
    }
}
