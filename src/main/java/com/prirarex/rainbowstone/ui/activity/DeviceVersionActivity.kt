/*
 * Shows the version screen for the device's Bluetooth module and runs its over-the-air upgrade.
 * Coroutines started in initData collect flows and call the public entry points at the bottom.
 * Those entry points move one content layout between the new-version, newest and upgrading states
 * by swapping its constraints. To start an upgrade, the screen waits for a valid OSS token from
 * AliCloudManager, calling getToken while the token is missing or invalid, and then downloads the
 * package into the app's download directory. Two back callbacks decide whether a back press closes
 * the screen, and onDestroy stops the download and releases AppManager.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.databinding.ActivityDeviceVersionBinding
import com.prirarex.rainbowstone.databinding.LayoutOtaNewestBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import repository.LanguageRepository as LanguageHelper
import app.log.RcLog
import app.nfc.repository.AppManager
import app.oss.AliCloudManager
import app.permission.StorageHelper
import app.viewmodel.OssTokenViewModel

/**
 * 设备版本信息
 *
 * 按升级状态在最新版本、新版本和升级中三种约束布局之间切换。
 */
class DeviceVersionActivity : BaseActivity() {

    /**
     * These layout resources only supply constraints. Each one is cloned into a ConstraintSet and
     * applied to the content layout that is already inflated, so its constraints are matched to
     * views in that layout by id.
     */
    companion object {
        private const val LAYOUT_NEWEST = R.layout.act_device_version_latest
        private const val LAYOUT_NEW_VERSION = R.layout.act_device_version
        private const val LAYOUT_UPGRADING = R.layout.act_device_version_upgrading
    }

    /**
     * The first access inflates the layout and also sets it as the content view. initView reads it
     * first during onCreate, so the screen exists before any collector or switch method uses it.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDeviceVersionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val ossTokenViewModel: OssTokenViewModel by viewModels<OssTokenViewModel>()
    /**
     * Handles for the current download and token requests. A new request uses these to cancel the
     * one before it.
     */
    private var downloadJob: Job? = null
    private var tokenJob: Job? = null
    /**
     * Source path of the package being downloaded, used as the key to cancel that transfer in
     * AliCloudManager. It stays empty until the first download begins.
     */
    private var downloadKey = ""

    /**
     * Enabled from construction, so the system back gesture finishes this screen unless exitHandler
     * (registered after it) takes it during an upgrade.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Asks before leaving while an upgrade runs; enabled by [upgradeState] only then.
     */
    private val exitHandler = BackPressHandler(this)

    /**
     * Other code calls this with true when an upgrade starts and false when it ends. While it is
     * true, exitHandler receives back presses instead of backPressHandler.
     */
    inner class UpgradeState {
        fun progressing(upgrading: Boolean) {
            exitHandler.isEnabled = upgrading
        }
    }

    val upgradeState = UpgradeState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Stops the download twice over: it cancels the coroutine and also cancels the AliCloudManager
     * transfer by its key. Then it cancels every coroutine of this screen and releases AppManager,
     * all before the base class tears down.
     */
    override fun onDestroy() {
        downloadJob?.cancel()
        AliCloudManager.cancelDownload(downloadKey)
        lifecycleScope.cancel()
        AppManager.release()
        super.onDestroy()
    }

    private fun initView() {
        // The title bar's back button goes through the dispatcher instead of calling finish, so
        // the same callbacks decide whether the screen closes.
        binding.title.clBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageHelper.setText(binding.title.mtvTitle, this, R.string.title_device_upgrade)
        // The dispatcher tries enabled callbacks starting from the most recently added. Because
        // exitHandler is added second, it takes the back press whenever it is enabled; otherwise
        // backPressHandler finishes the screen.
        onBackPressedDispatcher.addCallback(this, backPressHandler)
        onBackPressedDispatcher.addCallback(this, exitHandler)
    }

    /**
     * Each flow is collected in its own coroutine, so one suspended collector does not hold up the
     * others. repeatOnLifecycle with CREATED keeps each collector running from creation until
     * destruction. Three of the collectors are also handed the repeat scope.
     */
    private fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // An OTA info with a new version selects the new-version layout and wires the
                // upgrade button to it; anything else selects the latest-version layout.
                BtModuleOtaCollector(this@DeviceVersionActivity)()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                OnlineStateCollector(this@DeviceVersionActivity)()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                SoftwareVersionCollector(this@DeviceVersionActivity)(this)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                InitDataCollector(this@DeviceVersionActivity)(this)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                OtaStateCollector(this@DeviceVersionActivity)(this)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AppManager.networkInfoFlow().collect { networkInfo ->
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AppManager.manufactureInfoFlow().collect { manufactureInfo ->
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AppManager.consumeMediaSubscribeResult().collect { mediaSubscribeResult ->
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AppManager.otaStateFlow().collect { otaState ->
                }
            }
        }
    }

    /**
     * Applies the new-version constraints to the content layout and resets its texts. Calling
     * beginDelayedTransition and then endTransitions right away makes the change show at once
     * instead of animating.
     */
    private fun switchToNewVersion() {
        RcLog.logDebug(TAG, "[switchToNewVersion]")
        lifecycleScope.launch {
            ConstraintSet().apply {
                clone(this@DeviceVersionActivity, LAYOUT_NEW_VERSION)
                TransitionManager.beginDelayedTransition(binding.layoutOtaInfo.clContent)
                applyTo(binding.layoutOtaInfo.clContent)
                TransitionManager.endTransitions(binding.layoutOtaInfo.clContent)
            }
            // In this state the title reads as the updatable version. The other six texts are the
            // same in all three switch methods.
            binding.layoutOtaInfo.run {
                LanguageHelper.setText(deviceVersionHit, this@DeviceVersionActivity, R.string.text_latest_version)
                LanguageHelper.setText(mtvNewVersionTitle, this@DeviceVersionActivity, R.string.text_latest_updatable_version)
                LanguageHelper.setText(mtvNewVersionContent, this@DeviceVersionActivity, R.string.text_device_ota_new_version_found_message)
                LanguageHelper.setText(mtvModuleName, this@DeviceVersionActivity, R.string.text_bluetooth_module)
                LanguageHelper.setText(mtvNewVersion, this@DeviceVersionActivity, R.string.text_new_version)
                LanguageHelper.setText(mbUpgrade, this@DeviceVersionActivity, R.string.text_update)
                LanguageHelper.setText(mtvUpgrading, this@DeviceVersionActivity, R.string.text_download)
            }
        }
    }

    /**
     * Follows the same steps as switchToNewVersion, using the newest-version constraints. Only the
     * title string differs: it uses the new-version-found text.
     */
    private fun switchToNewest() {
        RcLog.logDebug(TAG, "[switchToNewest]")
        lifecycleScope.launch {
            ConstraintSet().apply {
                clone(this@DeviceVersionActivity, LAYOUT_NEWEST)
                TransitionManager.beginDelayedTransition(binding.layoutOtaInfo.clContent)
                applyTo(binding.layoutOtaInfo.clContent)
                TransitionManager.endTransitions(binding.layoutOtaInfo.clContent)
            }
            binding.layoutOtaInfo.run {
                LanguageHelper.setText(deviceVersionHit, this@DeviceVersionActivity, R.string.text_latest_version)
                LanguageHelper.setText(mtvNewVersionTitle, this@DeviceVersionActivity, R.string.text_device_ota_new_version_found)
                LanguageHelper.setText(mtvNewVersionContent, this@DeviceVersionActivity, R.string.text_device_ota_new_version_found_message)
                LanguageHelper.setText(mtvModuleName, this@DeviceVersionActivity, R.string.text_bluetooth_module)
                LanguageHelper.setText(mtvNewVersion, this@DeviceVersionActivity, R.string.text_new_version)
                LanguageHelper.setText(mbUpgrade, this@DeviceVersionActivity, R.string.text_update)
                LanguageHelper.setText(mtvUpgrading, this@DeviceVersionActivity, R.string.text_download)
            }
        }
    }

    /**
     * Follows the same steps with the upgrading constraints. downloadOtaPackage calls it only
     * after it holds a valid token, just before the download starts.
     */
    private fun switchToUpgrading() {
        RcLog.logDebug(TAG, "[switchToUpgrading]")
        lifecycleScope.launch {
            ConstraintSet().apply {
                clone(this@DeviceVersionActivity, LAYOUT_UPGRADING)
                TransitionManager.beginDelayedTransition(binding.layoutOtaInfo.clContent)
                applyTo(binding.layoutOtaInfo.clContent)
                TransitionManager.endTransitions(binding.layoutOtaInfo.clContent)
            }
            binding.layoutOtaInfo.run {
                LanguageHelper.setText(deviceVersionHit, this@DeviceVersionActivity, R.string.text_latest_version)
                LanguageHelper.setText(mtvNewVersionTitle, this@DeviceVersionActivity, R.string.text_latest_updatable_version)
                LanguageHelper.setText(mtvNewVersionContent, this@DeviceVersionActivity, R.string.text_device_ota_new_version_found_message)
                LanguageHelper.setText(mtvModuleName, this@DeviceVersionActivity, R.string.text_bluetooth_module)
                LanguageHelper.setText(mtvNewVersion, this@DeviceVersionActivity, R.string.text_new_version)
                LanguageHelper.setText(mbUpgrade, this@DeviceVersionActivity, R.string.text_update)
                LanguageHelper.setText(mtvUpgrading, this@DeviceVersionActivity, R.string.text_download)
            }
        }
    }

    /**
     * Asks for a fresh OSS token. The job from any earlier call is cancelled first, which matters
     * because the token wait in downloadOtaPackage can call this once for each invalid token it
     * sees.
     */
    private fun getToken() {
        RcLog.logDebug(TAG, "[getToken]")
        tokenJob?.cancel()
        tokenJob = MainScope().launch {
            lifecycleScope.launchAndCollect(
                {
                    FetchOssTokenCall(this@DeviceVersionActivity).resumeLabel()
                },
                TokenResultHandler(this@DeviceVersionActivity)
            )
        }
    }

    /**
     * Starts the package download once a valid token exists. Any earlier download is stopped
     * first, both its coroutine and the AliCloudManager transfer under the old key.
     */
    private fun downloadOtaPackage(otaInfo: OtaInfo) {
        RcLog.logDebug(TAG, "[downloadOtaPackage]otaInfo:${otaInfo}")
        // 取消之前的下载
        downloadJob?.cancel()
        AliCloudManager.cancelDownload(downloadKey)
        downloadJob = lifecycleScope.launch {
            // 等待有效的 token，无效时重新获取
            AliCloudManager.getTokenFlow()
                .takeWhile { token -> token == null || !token.isValid() }
                .collect { getToken() }
            // takeWhile ends the collection at the first valid token, so this read normally sees
            // that token. For example, if the emissions are null, then an expired token, then a
            // valid one, getToken is called twice and collection stops at the valid token.
            AliCloudManager.getTokenFlow().value?.run {
                if (isValid()) {
                    switchToUpgrading()
                    // The key is recorded before the download starts, so onDestroy or the next
                    // call can cancel the transfer by the same key.
                    downloadKey = otaInfo.src
                    AliCloudManager.download(
                        this@DeviceVersionActivity, this, otaInfo.src, otaInfo.md5,
                        StorageHelper.getDirPath(this@DeviceVersionActivity, "download"),
                        OtaDownloadSuccess(this@DeviceVersionActivity),
                        OtaDownloadFailed(this@DeviceVersionActivity),
                        OtaProgressCallback(this@DeviceVersionActivity)
                    )
                }
            }
        }
    }

    /**
     * Looks up the content layout by id inside the included OTA layout. The !! throws if that view
     * is missing, so every layout switch depends on cl_content existing.
     */
    private val LayoutOtaNewestBinding.clContent: ConstraintLayout get() = root.findViewById<ConstraintLayout>(R.id.cl_content)!!

    /**
     * Entry points for the collectors and the download callbacks. Each one only forwards to a
     * private step.
     */
    fun showNewVersion() = switchToNewVersion()

    fun showNoNewVersion() = switchToNewest()

    // The bike already runs the offered version
    fun onSoftwareVersionMatched() = switchToNewest()

    /**
     * Starts the token wait and the download for the given package. Calling it again replaces any
     * download that is already running.
     */
    fun startOtaUpgrade(otaInfo: OtaInfo) = downloadOtaPackage(otaInfo)

    /**
     * After a failed download the screen goes back to the new-version layout.
     */
    fun onDownloadFailed() = switchToNewVersion()

    /**
     * Resets AppManager's state before showing the new-version layout again.
     */
    fun onUpgradeFailed() {
        AppManager.reset()
        switchToNewVersion()
    }
}
