/*
 * Shows which users a bike device is shared with, lets the user open a shared user's details, and
 * starts the add-share screen. onCreate builds the views first, then collects the repository's
 * device list. The first checked device becomes selectedDevice, and its MAC address is used to
 * fetch the device's bind entries through the view model each time the screen resumes. A
 * successful fetch switches between the populated list and an empty state, both with a tip naming
 * the device. A failed fetch shows a toast built from the mapped error code.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.ui.adapter.BikeSharedListAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.prirarex.rainbowstone.databinding.ActivityBikeSharedListBinding
import app.device.DeviceBean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.log.RcLog
import repository.DevicesRepository
import repository.LanguageRepository
import app.viewmodel.DeviceViewModel

@AndroidEntryPoint
class BikeSharedListActivity : Hilt_BikeSharedListActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so the first read of
     * binding in initView is what puts the layout on screen.
     */
    private val binding by lazy {
        ActivityBikeSharedListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val adapter: BikeSharedListAdapter by lazy {
        BikeSharedListAdapter()
    }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val viewModel: DeviceViewModel by viewModels()
    /**
     * Set from the device flow before each fetch and read only for the tip text. When it is null,
     * an empty string is used as the name.
     */
    private var selectedDevice: DeviceBean? = null

    /**
     * initView runs before initData so the adapter and visibility targets exist before any fetch
     * result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun deviceSharedList(macAddress: String) {
        RcLog.logDebug(TAG, "[deviceSharedList]macAddress:${macAddress} ")
        lifecycleScope.launchAndCollect({ viewModel.getDeviceSelf(macAddress) }) {
            // A null result falls through the let, so the screen keeps whatever it showed before.
            onSuccess = {
                it?.let { self ->
                    val list = self.deviceBindEntityList
                    // On an empty list the adapter keeps its previous items. Only the recycler is
                    // hidden and the empty view is shown instead.
                    if (list.isNotEmpty()) {
                        adapter.submitList(list)
                        LanguageRepository.composeText(
                            binding.mtvTip,
                            this@BikeSharedListActivity,
                            R.string.bike_shared_device_tip,
                            selectedDevice?.deviceName ?: ""
                        )
                        binding.mtvTip.visibility = VISIBLE
                        binding.empty.root.visibility = GONE
                        binding.rvShare.visibility = VISIBLE
                    } else {
                        LanguageRepository.composeText(
                            binding.mtvTip,
                            this@BikeSharedListActivity,
                            R.string.bike_no_shared_user_tip,
                            selectedDevice?.deviceName ?: ""
                        )
                        binding.mtvTip.visibility = VISIBLE
                        binding.empty.root.visibility = VISIBLE
                        binding.rvShare.visibility = GONE
                    }
                }
            }
            // The raw code is turned into user-facing text by HttpErrorCode.transform. The message
            // itself is only logged.
            onFailed = { errorCode, errorMsg ->
                RcLog.logDebug(TAG, "deviceShare errorCode: $errorCode errorMsg: $errorMsg")
                showActivityToastOnMain(
                    this@BikeSharedListActivity,
                    HttpErrorCode.transform(errorCode)
                )
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                DevicesRepository.deviceListFlow.collect {
                    RcLog.logDebug(TAG, "[allDevicesLiveData] observe")
                    // Only checked devices count, and the first one wins. If none is checked, no
                    // fetch happens and selectedDevice keeps its earlier value.
                    val deviceList = it.filter { bean -> bean.isChecked }
                    if (deviceList.isNotEmpty()) {
                        selectedDevice = deviceList[0]
                        // The fetch block runs again on every resume, so coming back from the
                        // detail or add-share screen reloads the list.
                        repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            deviceSharedList(deviceList[0].macAddress)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        with(binding.title) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            clBack.withTagId(100L).setClickListener { onBackPressedDispatcher.onBackPressed() }
            LanguageRepository.composeText(mtvTitle, this@BikeSharedListActivity, R.string.bike_share_title)
        }
        binding.mbAddShare.setOnClickListener(::onAddShareClick)
        binding.rvShare.layoutManager = layoutManager
        binding.rvShare.adapter = adapter
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.line, null)
        // If the line drawable cannot be resolved, no divider decoration is added at all.
        if (drawable != null) {
            divider.setDrawable(drawable)
            binding.rvShare.addItemDecoration(divider)
        }
        adapter.setOnPositionListener {
            val infoIntent = Intent(this, BikeSharedUserInfoActivity::class.java)
            // The listener's index is used to read adapter.currentList, and that entry is passed
            // under the key sharedUserInfo.
            infoIntent.putExtra("sharedUserInfo", adapter.currentList[it])
            startActivity(infoIntent)
        }
        LanguageRepository.composeText(binding.mbAddShare, this@BikeSharedListActivity, R.string.add)
        LanguageRepository.composeText(binding.empty.mtvTips, this@BikeSharedListActivity, R.string.dlg_default_no_shared_device)
    }

    private fun onAddShareClick(view: View) {
        // Any exception from startActivity is swallowed by runCatching, so a failed launch does
        // nothing visible.
        kotlin.runCatching {
            startActivity(Intent(this@BikeSharedListActivity, BikeAddShareActivity::class.java))
        }
    }
}
