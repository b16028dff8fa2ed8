/*
 * Shows a bike self-inspection screen for the currently selected device: either the last stored
 * examination record or an empty state, and lets the user start a new examination. Data flows from
 * the device collector in initData into checkedDevice, then through getListData, which parses the
 * stored record and hands it to haveData or noData. Starting a test goes through toTesting, then
 * actionComplete, whose dialog calls getListData again. checkedDevice is the shared state: the
 * collector writes it, and the click handlers, getListData and noData read it. Each display path
 * switches panels only by toggling view visibility.
 */
package com.prirarex.rainbowstone.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.BikeTest
import com.prirarex.rainbowstone.ktx.setOnSingleClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ui.adapter.BikeTestAdapter
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailPanelBinding
import app.dbmodule.DatabaseModule
import app.device.DeviceBean
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.RcLog as LogUtil
import repository.DevicesRepository
import repository.LanguageRepository
import app.viewmodel.PhysicalExaminationController
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * 自检
 */
@AndroidEntryPoint
class BikeTestActivity : Hilt_BikeTestActivity() {


    /**
     * The first access inflates the layout and sets it as the content view, so initView, called
     * from onCreate, effectively installs the layout; the synchronized lazy runs that only once
     * whichever thread touches it first.
     */
    private val binding: DetailPanelBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DetailPanelBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: PhysicalExaminationController by viewModels()

    @Inject
    lateinit var gson: Gson

    private var checkedDevice: DeviceBean? = null

    /**
     * Turns a full circle around the view's centre once per second with constant speed and repeats
     * until cleared in actionComplete.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            fillAfter = true
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * Replaced with a new adapter each time haveData shows a record.
     */
    private var adapter: BikeTestAdapter? = null


    //---------------------------------------------------------------------------- 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            // The collection runs while the activity is at least CREATED; collectLatest cancels
            // the block for a previous device, including a pending withResumed wait, when a
            // different device arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                DevicesRepository.deviceFlow.distinctUntilChanged().filterNotNull()
                    .collectLatest { device: DeviceBean ->
                        LogUtil.logDebug(
                            TAG,
                            "[collectCheckedDevice] checkedDevice:$device"
                        )
                        // Stored before the resumed check so that click handlers and getListData
                        // see the new device even while the screen is paused.
                        this@BikeTestActivity.checkedDevice = device
                        // Suspends until the activity is resumed, so the icon load and reload run
                        // only when the screen is in the foreground.
                        withResumed {
                            ImageLoader.getInstance().load(binding.icon, device.macAddress)
                            getListData()
                        }
                    }
            }
        }
    }


    //---------------------------------------------------------------------------- view
    private fun initView() {
        binding.titleBar.appBar.setOnSingleClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(binding.titleBar.appBarSubtitle, this, R.string.bike_self_inspection)
        binding.secondaryButton.setOnSingleClickListener {
            // A null device counts as offline, so no test can start before the first device is
            // collected.
            if ((checkedDevice?.isOnline == true)) {
                toTesting()
            } else {
                showActivityToastOnMain(this@BikeTestActivity, getStringRes(R.string.bike_offline_notice))
            }
        }
        // Applies the same online rule as the secondary button.
        binding.actionButton.setOnSingleClickListener {
            if ((checkedDevice?.isOnline == true)) {
                toTesting()
            } else {
                showActivityToastOnMain(this@BikeTestActivity, getStringRes(R.string.bike_offline_notice))
            }
        }
        LanguageRepository.composeText(binding.actionButton, this, R.string.text_22)
        LanguageRepository.composeText(binding.cardText, this, R.string.err_notice)
        LanguageRepository.composeText(binding.detailText, this, R.string.txt_33)
        LanguageRepository.composeText(binding.secondaryText, this, R.string.txt_14)
        LanguageRepository.composeText(binding.primaryText, this, R.string.text_1)
        LanguageRepository.composeText(binding.label, this, R.string.bike_complete_notice)
        LanguageRepository.composeText(binding.secondaryButton, this, R.string.text_23)
    }

    @SuppressLint("SimpleDateFormat")
    private fun haveData(bikeTestRecord: HashMap<String, String>) {
        // Every entry except createTime becomes one item, with its key passed through
        // getFormattedString; item order follows HashMap iteration, not the stored order.
        val list = ArrayList<BikeTest>()
        bikeTestRecord.entries.forEach {
            if (it.key != "createTime") {
                list.add(BikeTest(getFormattedString(it.key), it.value.toString()))
            }
        }
        // The list is built on the caller's thread, which is IO when called from getListData; view
        // changes are moved to the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            with(binding) {
                footer.visibility = View.GONE
                leftPanel.visibility = View.GONE
                label.visibility = View.VISIBLE
                card.visibility = View.VISIBLE
                container.visibility = View.VISIBLE
                // createTime is read as epoch milliseconds; when the key is missing, the current
                // time is shown instead.
                valueText.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(bikeTestRecord["createTime"]?.toLong() ?: System.currentTimeMillis())
                adapter = BikeTestAdapter(this@BikeTestActivity, list)
                flowLayout.setAdapter(adapter)
            }
        }
    }

    private fun actionComplete() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The dialog can't be dismissed by back or outside taps; its positive action brings
            // back the result panels and reloads the record.
            CenterConfirmDialog(
                this@BikeTestActivity,
                getStringRes(R.string.bike_complete_notice),
                negativeString = "",
                cancelable = false,
                positiveCallback = {
                    with(binding) {
                        label.visibility = View.VISIBLE
                        card.visibility = View.VISIBLE
                        container.visibility = View.VISIBLE
                        leftPanel.visibility = View.GONE
                        footer.visibility = View.GONE
                    }
                    getListData()
                }
            ).show()
            // Runs right after the dialog is shown, so the spinning icon stops while the dialog is
            // visible.
            binding.cardIcon.clearAnimation()
        }
    }

    private fun noData() {
        lifecycleScope.launch(Dispatchers.Main) {
            with(binding) {
                footer.visibility = View.GONE
                card.visibility = View.GONE
                container.visibility = View.GONE
                leftPanel.visibility = View.VISIBLE
                sectionHeader.bannerText.text = getText(R.string.text_7)
                // The database read is moved off the main thread; with no selected device, an
                // empty device id is queried.
                withContext(Dispatchers.IO) {
                    val deviceId = checkedDevice?.macAddress ?: ""
                    val data = DatabaseModule.getDpValueString(deviceId, DeviceDpId.PHYSICAL_EXAMINATION.value)
                    // the start button is only usable when the device reports a physical examination value
                    withResumed {
                        if (data.isNullOrEmpty()) {
                            binding.actionButton.setBackgroundColor(getColor(R.color.gray_999))
                            binding.actionButton.isEnabled = false
                        } else {
                            binding.actionButton.setBackgroundColor(getColor(R.color.blue_007AFF))
                            binding.actionButton.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored record for checkedDevice on IO and routes it: a null query result or an
     * empty or null parsed map leads to noData, anything else to haveData; with no selected device
     * it does nothing.
     */
    private fun getListData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The local copy pins the device for this run, so a device change in the middle
            // doesn't mix two devices' data.
            val checkedDevice = checkedDevice ?: return@launch
            DevicesRepository
                .getPhysicalExamination(checkedDevice.macAddress)
                ?.let { query ->
                    gson.fromJson<HashMap<String, String>>(
                        query,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    ).let { map ->
                        if (map.isNullOrEmpty()) {
                            // Returning here keeps the code from falling through to the final
                            // noData call as well.
                            noData()
                            return@launch
                        }
                        // Returning after haveData skips the noData call reserved for a missing
                        // query result.
                        haveData(map)
                        return@launch
                    }
                }
            noData()
        }

    }

    private fun toTesting() {
        // The testing panel and the spinning icon are set up on the calling main thread before any
        // background work starts.
        with(binding) {
            card.visibility = View.GONE
            container.visibility = View.GONE
            leftPanel.visibility = View.GONE
            footer.visibility = View.VISIBLE
            cardIcon.startAnimation(rotateAnimation)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Started on the IO dispatcher, so the request doesn't block the UI.
            viewModel.startPhysicalExamination()
            // Fixed 3 second wait, in milliseconds, for the bike's result before the completion
            // dialog; it is cancelled if the activity is destroyed first.
            delay(3_000)
            // The dialog is posted to the main thread.
            actionComplete()
        }
    }
}
