package com.prirarex.rainbowstone.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.CheckDevices
import com.prirarex.rainbowstone.ui.activity.BikeInfoActivity
import com.prirarex.rainbowstone.ui.adapter.DeviceCardAdapter
import com.prirarex.rainbowstone.ktx.emitToFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collect
import app.device.DeviceBean
import app.device.DeviceDpBean
import repository.DevicesRepository
import app.log.RcLog

class HomeFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares the instance with the host activity.
     */
    private val deviceViewModel: DeviceViewModel by activityViewModels()

    /**
     * Set current device.
     */
    @SuppressLint("SetTextI18n")
    private fun setCurrentDevice(device: DeviceBean?) {
        "[setCurrentDevice]${device ?: "null"}".logDebug(this)
        val mainBinding = binding
        val deviceInfo = mainBinding.homeContent.deviceInfo
        // With no device, the binding shows DeviceBean.default, but the view model still receives
        // null.
        if (device == null) {
            deviceInfo.currDevice = DeviceBean.default
        } else {
            if (device.deviceName.isEmpty()) {
                deviceInfo.deviceName.text = "--"
            } else {
                deviceInfo.deviceName.text = device.deviceName
            }
            // Info stays blank only when both fields are empty. If just one is set, the other
            // prints as nothing after its colon.
            deviceInfo.deviceInfo.text =
                if (device.manufacturer.isNotEmpty() || device.modelName.isNotEmpty()) {
                    getString(R.string.device_manufacturers) + ":" + device.manufacturer + "\n" + getString(
                        R.string.device_model) + ":" + device.modelName
                } else {
                    ""
                }
            deviceInfo.currDevice = device
        }
        deviceViewModel.currDevice = device
    }

    private class DebouncedClickListener(view: View, private val delay: Long, private val fragment: HomeFragment) :
        View.OnClickListener {
        private class ViewEnableRunnable(val _v: View) : Runnable {
            override fun run() {
                _v.isEnabled = true
            }
        }

        private val mView: View = view

        override fun onClick(v: View?) {
            // Disabling the view before the dialog opens blocks repeated taps. It is re-enabled
            // only when the posted runnable fires after `delay` ms.
            mView.isEnabled = false
            fragment.showDeviceDialogOf()
            mView.postDelayed(ViewEnableRunnable(mView), delay)
        }
    }

    private class BikeInfoClickListener(view: View, private val delay: Long, private val fragment: HomeFragment) :
        View.OnClickListener {
        private val mView: View = view

        private class EnableViewRunnable(val _v: View) : Runnable {
            override fun run() {
                _v.isEnabled = true
            }
        }

        override fun onClick(v: View?) {
            mView.isEnabled = false
            val context = fragment.requireContext()
            // A failed startActivity is swallowed, so the button is still re-enabled by the next
            // line. A launch error never reaches the caller.
            runCatching {
                context.startActivity(Intent(context, BikeInfoActivity::class.java))
            }
            mView.postDelayed(EnableViewRunnable(mView), delay)
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun observeDeviceFlow(fragment: HomeFragment) {
        val distinctUntilReplay = DevicesRepository.getDeviceFlow()
        // Null emissions are dropped, and a device equal to the previous one is skipped. This
        // means re-emitting the same device never repeats the repository writes, the check
        // emission or the list reload.
        distinctUntilReplay
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                RcLog.d(fragment.TAG, "[CheckedDevice]:$it ")
                val mainBinding = fragment.binding
                // This sets the raw name. setCurrentDevice below then replaces an empty name with
                // "--".
                mainBinding.homeContent.deviceInfo.deviceName.text = it.deviceName
                val deviceRepo = DevicesRepository
                deviceRepo.selectedMacData.value = it.macAddress
                fragment.lifecycleScope.emitToFlow(deviceRepo.checkDevicesChannel, CheckDevices(it.pid, it.macAddress, it.serialNumber))
                deviceRepo.mode = it.onlineType
                deviceRepo.index = it.deviceType
                deviceViewModel.loadHomeLists(fragment.requireActivity(), it.macAddress)
                deviceSetting(it)
                setCurrentDevice(it)
            }
    }

    private suspend fun observeDeviceListFlow(fragment: HomeFragment) {
        DevicesRepository.getDeviceListFlow()
            .collect {
                RcLog.d(fragment.TAG, "[allDevicesLiveData]list:${it}")
                val mainBinding = fragment.binding
                // An empty list shows the footer and hides the device content. Any non-empty list
                // does the reverse.
                if (it.isEmpty()) {
                    mainBinding.homeFooter.root.visibility = View.VISIBLE
                    mainBinding.homeContent.root.visibility = View.GONE
                } else {
                    mainBinding.homeFooter.root.visibility = View.GONE
                    mainBinding.homeContent.root.visibility = View.VISIBLE
                }
            }
    }

    private fun mapDeviceItems(devices: List<DeviceBean>, deviceDps: List<DeviceDpBean>): List<DeviceCardAdapter.DeviceCardInfo> {
        return devices.map { device ->
            val mileage = deviceDps.firstOrNull { it.macAddress == device.macAddress && it.dpId == DeviceDpId.TOTAL_MILEAGE.value }
            val battery = deviceDps.firstOrNull { it.macAddress == device.macAddress && it.dpId == DeviceDpId.BATTERY_POWER.value }
            DeviceCardAdapter.DeviceCardInfo(
                macAddress = device.macAddress,
                name = device.deviceName,
                isOnline = device.isOnline,
                onlineType = device.onlineType,
                isChecked = device.isChecked,
                mileageValue = mileage?.dpValue,
                mileageUnit = mileage?.dpUnit,
                batteryValue = battery?.dpValue,
                batteryUnit = battery?.dpUnit
            )
        }
    }
}
