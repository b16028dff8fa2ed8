/*
 * Shows the about screen with its version label and upgrade state, and uploads the app's log files
 * when asked. Log upload runs as a chain: uploadLog zips the external log directory and opens a
 * loading sheet, then uploadFile waits on AliCloudManager.tokenFlow for a valid token. Whenever
 * the token there is missing or invalid, uploadFile calls getToken, which fetches one and emits it
 * back into the same flow, restarting uploadFile's collector. After a finished upload, reportLog
 * sends the stored key to the view model. The upgrade state comes from
 * DevicesRepository.upgradeLiveData and is kept in upgradeEntity for the check-update click.
 */
package com.prirarex.rainbowstone.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.RcLog as AppLog
import app.oss.AliCloudManager
import app.permission.AppStoreHelper
import app.permission.StorageHelper
import app.permission.TimeUtils
import com.prirarex.rainbowstone.databinding.ActivityAboutBinding
import app.viewmodel.OssTokenViewModel
import com.prirarex.compress.CompressOperate as ZipUtils
import com.google.gson.GsonBuilder
import com.prirarex.bluetooth.BleManager
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.ktx.emitToMutableFlow
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showToast
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import repository.DevicesRepository
import repository.LanguageRepository

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {
    /**
     * The first read inflates the layout and makes it the content view, so the first binding
     * access in initView is what puts the screen on display.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAboutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** The layout's views under the names this class reads them by. */
    private val ActivityAboutBinding.labelThree get() = mtvVersionName
    /**
     * Each of these lookups runs findViewById on every read and throws if the view is absent,
     * because of the non-null assertion.
     */
    private val ActivityAboutBinding.labelOne get() = root.findViewById<TextView>(R.id.id_7f09027f)!!
    private val ActivityAboutBinding.textUploadLog get() = root.findViewById<TextView>(R.id.text_upload_log)!!
    private val ActivityAboutBinding.textCurrentVersion get() = root.findViewById<TextView>(R.id.text_current_version)!!
    private val ActivityAboutBinding.textCheckUpdates get() = root.findViewById<TextView>(R.id.text_check_updates)!!
    private val viewModel by viewModels<OssTokenViewModel>()
    /**
     * Stays null until upgradeLiveData first emits, and while it is null the check-update click
     * does nothing.
     */
    private var upgradeEntity: UpgradeEntity? = null
    private var uploadJob: Job? = null
    /**
     * Cancelled before each new fetch, so only the latest token request can emit into tokenFlow.
     */
    private var tokenJob: Job? = null
    /** The loading sheet of the log upload with its 30-s timeout. */
    private var loadingJob: Job? = null

    /**
     * Emits the fetched credentials into AliCloudManager.tokenFlow, which uploadFile is
     * collecting; that emission is what lets a waiting upload continue.
     */
    private fun getToken() {
        AppLog.logDebug(TAG, "[getToken]")
        tokenJob?.cancel()
        tokenJob = MainScope().launch {
            launchAndCollect(lifecycleScope, {
                viewModel.getOssToken()
            }) {
                // A null token emits nothing, so a waiting upload gets no new token and the
                // loading sheet runs on until its timeout.
                onSuccess = { token ->
                    AppLog.logDebug(TAG, "[getToken][onSuccess] hasToken:${token?.credentialsEx != null}")
                    token?.let {
                        MainScope().emitToMutableFlow(
                            AliCloudManager.tokenFlow,
                            it.credentialsEx
                        )
                    }
                }
                onFailed = { errorCode, errorMsg ->
                    AppLog.logDebug(TAG, "[getToken][onFailed] errorCode: $errorCode errorMsg: $errorMsg")
                    showToast(HttpErrorCode.transform(errorCode))
                }
                onError = {
                    AppLog.logErrorWithThrowable(TAG, "[getToken][onError]", it)
                    it.message?.let { msg -> showToast(msg) }
                }
            }
        }
    }

    private fun observeUpgrade() {
        // The label depends on exact string equality with "1.4.8": for example, "1.4.9" shows the
        // upgrade text, and so would any other string.
        DevicesRepository.upgradeLiveData.observe(this) {
            upgradeEntity = it
            if (it.version == "1.4.8") {
                LanguageRepository.composeText(binding.mtvUpdateState, this, R.string.the_latest_version)
            } else {
                LanguageRepository.composeText(binding.mtvUpdateState, this, R.string.short_upgrade)
            }
        }
    }

    private fun initView() {
        LanguageRepository.composeText(binding.title.mtvTitle, this, R.string.about)
        binding.title.clBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // With encryption enabled the label reads "1.4.8_release *"; otherwise it reads
        // "1.4.8_release".
        val postfix = if (BleManager.isEncryptEnabled()) " *" else ""
        binding.labelThree.text = "1.4.8_release$postfix"
        binding.clUploadLog.withTagId(100L).setClickListener {
            CenterConfirmDialog(
                this@AboutActivity,
                getStringRes(R.string.report_log_toast),
                getStringRes(R.string.report_log),
                positiveCallback = {
                    uploadLog()
                }).show()
        }
        binding.clEvaluate.withTagId(100L).setClickListener {
            AppStoreHelper.openAppStore(this@AboutActivity)
        }
        binding.clCheckUpdate.withTagId(100L).setClickListener {
            upgradeEntity?.let {
                // Opens the download address with ACTION_VIEW only when the reported version
                // differs from "1.4.8".
                if (it.version != "1.4.8") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.androidInternalDownAddress))
                    startActivity(intent)
                }
            }
        }

        // Copies the label text without any " >" to the clipboard, and returns true to consume the
        // long press.
        binding.labelOne.setOnLongClickListener {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "",
                binding.labelOne.text.toString().replace(" >", "")
            )
            clipboard.setPrimaryClip(clip)
            showToast(getStringRes(R.string.copied))
            true
        }
        binding.labelOne.setOnClickListener {
            openWebView(this, getStringRes(R.string.about))
        }
        LanguageRepository.composeText(binding.textUploadLog, this, R.string.text_privacy_policy)
        LanguageRepository.composeText(binding.textCurrentVersion, this, R.string.text_use_pact)
        LanguageRepository.composeText(binding.textCheckUpdates, this, R.string.open_source_notice)

    }

    /**
     * Cancels any earlier upload collector first. Because of collectLatest, each new token emitted
     * while this collector waits restarts the block with that token.
     */
    private fun uploadFile(file: File) {
        uploadJob?.cancel()
        uploadJob = lifecycleScope.launch {
            AliCloudManager.tokenFlow.collectLatest { token ->
                if (token != null && token.isValid()) {
                    val account = PreferenceStore.sharedPreferences.getString("account_info", "")
                    val jsonRequest = GsonBuilder().disableHtmlEscaping().create()
                    val fromJsonUser = jsonRequest.fromJson(
                        account,
                        AccountInfo::class.java
                    )
                    // The object key is the fixed prefix, then the account's mobile field, then
                    // the zip name, e.g. "EXAMPLE_TRAVEL_APP_01/<mobile>/<name>.zip".
                    val bucketFileName = "EXAMPLE_TRAVEL_APP_01/${fromJsonUser.mobile}/${file.name}"
                    // Each finished upload stops collecting further token updates
                    AliCloudManager.upload(
                        this@AboutActivity, file,
                        "iot-app-log",
                        bucketFileName, "https://oss-cn-hangzhou.aliyuncs.com/", token, {
                            AppLog.logDebug(TAG, "[upload]")
                            reportLog(bucketFileName, file)
                            cancel()
                        }, {
                            AppLog.logDebug(TAG, "[upload]$it")
                            loadingJob?.cancel()
                            showToast(getStringRes(R.string.report_log_exception))
                            // On a failed upload, this ends the loading sheet, shows the exception
                            // toast and stops the collector, so no further token updates restart
                            // the upload.
                            cancel()
                        }, {
                            AppLog.logDebug(TAG, "[upload]progress:$it")
                            // Goes through MainScope, whose dispatcher is the main thread, to
                            // update the sheet; for example, a progress of 40 shows the hint text
                            // followed by "40%".
                            MainScope().launch {
                                updateLoadingMessage(
                                    "${getStringRes(R.string.report_log_hint)}$it%"
                                )
                            }
                        })
                } else {
                    getToken()
                }
            }
        }
    }

    private fun reportLog(bucketFileName: String, file: File) {
        // The uploaded key is sent to viewModel.reportLog. Only its success dismisses the loading
        // sheet and reports success.
        launchAndCollect(lifecycleScope, {
            viewModel.reportLog(bucketFileName)
        }) {
            onSuccess = {
                AppLog.logError(TAG, "[onUploadSuccess]")
                loadingJob?.cancel()
                StorageHelper.scanFile(file.path)
                runOnUiThread { showToast(getStringRes(R.string.report_log_succeed)) }
            }
            // A failed report also ends the loading sheet, and the error code is mapped to a
            // message by HttpErrorCode.
            onFailed = { errorCode, _ ->
                loadingJob?.cancel()
                showToast(HttpErrorCode.transform(errorCode))
            }
        }
    }

    private fun uploadLog() {
        // Nothing happens, and no sheet appears, if either external directory is unavailable.
        lifecycleScope.launch(Dispatchers.Main) {
            getExternalFilesDir("")?.absolutePath?.let { basePath ->
                val zipPath =
                    basePath + File.separator + TimeUtils.formatNow(TimeUtils.fileNameFormat) + ".zip"
                this@AboutActivity.getExternalFilesDir("log")?.absolutePath?.let { path ->
                    loadingJob = showBottomLoading(
                        getStringRes(R.string.report_log_loading), 30000L
                    ) {
                        dismissLoadingSheet()
                        showToast(getStringRes(R.string.report_log_timeout))
                    }
                    // Compression runs in this coroutine on the main dispatcher and must succeed
                    // before any token is requested.
                    if (ZipUtils.compress(path, zipPath)) {
                        updateLoadingMessage(getStringRes(R.string.report_log_hint))
                        uploadFile(File(zipPath))
                    } else {
                        loadingJob?.cancel()
                        AppLog.logError(TAG, "[compress Log Exception]")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must come first: its first binding read sets the content view that
        // observeUpgrade later writes into.
        initView()
        observeUpgrade()
    }
}
