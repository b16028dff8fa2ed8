/*
 * Gives screens a shared base with a bottom loading sheet, a delayed center loading dialog, status
 * bar setup, localized string lookups and a staged runtime permission flow. Each permission check
 * runs two coroutines. One filters and groups the permissions still worth asking and emits each
 * group into a local flow. The other collects each group, shows an explanation sheet and waits on
 * requestingFlow until the sheet or permissionLauncher's result clears it. requestingFlow is
 * shared across calls, so groups from overlapping checks wait their turn, and onCreate must run
 * before the loading helpers because it puts the loading view into the sheet.
 */
package com.prirarex.rainbowstone.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirarex.bluetooth.BleManager
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ui.activity.WebViewActivity
import app.ui.binding.DetailCardBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.SingleTextBinding2
import repository.LanguageRepository as LanguageCache
import app.log.RcLog as AppLog
import permission.PermissionChecker
import permission.PermissionManager
import repository.LanguageRepository
import repository.PermissionRepository
import statusbar.StatusBar
import permission.PermissionUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseActivity : AppCompatActivity() {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name unless it
     * overrides this.
     */
    open val TAG = this::class.java.simpleName
    private val permissionFlow = MutableSharedFlow<Array<String>>()
    /**
     * Activity-wide lock that is true while a permission sheet or system request is open;
     * collectors wait for it to fall back to false before showing their next group.
     */
    private val requestingFlow = MutableStateFlow(false)
    /**
     * Job of the pending or visible center dialog, replaced on each showCenterLoading call and
     * cancelled by dismissAllLoading.
     */
    private var loadingJob: Job? = null

    /**
     * Built lazily with this activity as context on first use; loadingSheet and permissionSheet
     * share one bottom-sheet style, while centerDialog uses its own.
     */
    private val loadingSheet by lazy { BottomSheetDialog(this, R.style.loading_sheet_style) }
    private val centerDialog by lazy { Dialog(this, R.style.loading_center_style) }
    private val permissionSheet by lazy { BottomSheetDialog(this, R.style.loading_sheet_style) }

    companion object

    /**
     * Inflated with no parent, because each binding becomes the content of its dialog rather than
     * part of the activity layout.
     */
    private val loadingBinding by lazy { LoadingBinding.inflate(this.layoutInflater, null, false) }
    private val centerBinding by lazy { SingleTextBinding2.inflate(LayoutInflater.from(this), null, false) }
    private val permissionSheetBinding by lazy { DetailCardBinding.inflate(this.layoutInflater, null, false) }

    /** The permission sheet's views under the names this class reads them by. */
    private val DetailCardBinding.price get() = dataA
    private val DetailCardBinding.rating get() = dataB
    private val DetailCardBinding.button get() = dCardTgl
    private val DetailCardBinding.mtvPermissionDetailTitle get() = dataD
    private val DetailCardBinding.mtvPermissionDetailContent get() = dataC

    protected fun dismissLoadingSheet() {
        loadingSheet.dismiss()
    }

    /**
     * Cancels a center dialog still waiting out its show delay and dismisses one already shown;
     * the bottom sheet is closed separately by dismissLoadingSheet.
     */
    protected fun dismissAllLoading() {
        loadingJob?.cancel()
        centerDialog.dismiss()
    }

    /**
     * Called from onCreate; because the sheet is not cancelable, back presses and outside touches
     * cannot close it, so only code does.
     */
    protected fun setupLoadingSheet() {
        loadingBinding.apply {
            loadingSheet.setCancelable(false)
            loadingSheet.setContentView(root)
        }
    }

    protected fun setupStatusBar() {
        StatusBar.setup(this, 0, null)
        StatusBar.setTransparent(this)
    }


    /**
     * Shows the bottom sheet in the receiver scope and closes it when the timeout passes, the
     * returned job is cancelled or the scope ends. With timeoutMs 10000 and no cancel, onTimeout
     * runs after ten seconds and the finally block then dismisses the sheet; cancelling earlier
     * skips onTimeout but still dismisses.
     */
    protected fun CoroutineScope.showBottomLoading(
        message: String?,
        timeoutMs: Long,
        onTimeout: () -> Unit,
    ): Job {
        val job = launch(Dispatchers.Main) {
            try {
                // 设置加载信息
                if (message.isNullOrEmpty()) {
                    // A null or empty message hides the text line, so the sheet shows without a
                    // message.
                    loadingBinding.messageText.visibility = View.GONE
                } else {
                    loadingBinding.messageText.text = message
                    loadingBinding.messageText.visibility = View.VISIBLE
                }

                // 显示加载页面
                loadingSheet.show()

                // 加载超时
                delay(timeoutMs)
                onTimeout()
            } catch (e: CancellationException) {
                AppLog.logDebug(TAG, "[showLoadingDialog]cancel")
            } catch (e: Exception) {
                AppLog.logWarnException(TAG, e)
            } finally {
                // 关闭加载页面
                loadingSheet.dismiss()
            }
        }
        return job
    }


    /**
     * Uses the center dialog with its default 500 ms show delay and 20 s auto-hide.
     */
    protected fun showLoading(message: String? = null) = showCenterLoading(message)

    /**
     * Each call cancels the previous dialog job, so only the latest message shows. The dialog
     * appears only after showMs, so work ending in dismissAllLoading within that time never
     * flashes it. With the defaults, a call at 0 ms followed by dismissAllLoading at 300 ms shows
     * nothing; without the dismiss, the dialog shows at 500 ms and hides at 20500 ms.
     */
    protected fun showCenterLoading(message: String?, showMs: Long = 500, hideMs: Long = 20000) {
        AppLog.logDebug(TAG, "[showCenterLoading]message:$message")
        loadingJob?.cancel()
        loadingJob = this@BaseActivity.lifecycleScope.launch(Dispatchers.Main) {
            delay(showMs)
            centerDialog.apply {
                // Content and window layout are applied again on every show; the window wraps its
                // content and is centred.
                setContentView(centerBinding.root)
                window?.apply {
                    setGravity(Gravity.CENTER)
                    setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                setCanceledOnTouchOutside(false)
                show()
            }

            centerBinding.messageText.text = message

            delay(hideMs)
            // Cancelling the job before this point leaves a shown dialog open, so
            // dismissAllLoading dismisses it explicitly as well.
            centerDialog.dismiss()
        }
    }

    /**
     * The activity argument only serves as the Intent's context; the launch itself goes through
     * this activity, with name passed as the "name" extra.
     */
    protected fun openWebView(activity: Activity?, name: String?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
    }


    /**
     * Changes only the bottom sheet's text on the main thread, without showing or hiding the
     * sheet, using the same empty-message rule as showBottomLoading.
     */
    protected fun CoroutineScope.updateLoadingMessage(message: String?): Job {
        return launch(Dispatchers.Main) {
            Log.d(TAG, "[updateLoadingMessage]message:$message ")
            try {
                // 设置加载信息
                if (message.isNullOrEmpty()) {
                    loadingBinding.messageText.visibility = View.GONE
                } else {
                    loadingBinding.messageText.text = message
                    loadingBinding.messageText.visibility = View.VISIBLE
                }

            } catch (e: CancellationException) {
                AppLog.logDebug(TAG, "[updateLoadingMessage]cancel")
            } catch (e: Exception) {
                AppLog.logWarnException(TAG, e)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PermissionManager.init(this, PermissionManager.config())
        // Must come before any showBottomLoading call, since that only shows the sheet and relies
        // on the content set here.
        setupLoadingSheet()
        setupStatusBar()

        // 权限都已授权则状态栏亮色
        if (PermissionChecker.hasAll(this)) {
            StatusBar.setLightMode(this)
        } else {
            StatusBar.setTransparent(this)
        }

        // 监听授权回调
        lifecycleScope.launch {
            // Refreshes BleManager's Bluetooth permission state each time the activity resumes,
            // which also covers returning from system settings.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                BleManager.updateBluetoothPermission(this@BaseActivity)
            }
        }
    }

    /**
     * Looks the text up by name through the LanguageRepository singleton for the given context.
     */
    protected fun getLocalizedString(context: Context, textName: String): String {
        return LanguageCache.getInstance().getString(context, textName)
    }

    /**
     * Opens this app's notification settings page, passing both the standard EXTRA_APP_PACKAGE
     * extra and the app_package and app_uid extras. If starting it throws, the app details
     * settings page for this package opens instead.
     */
    private fun openNotificationSettings() {
        AppLog.logDebug(TAG, "[gotoNotificationSetting]")
        try {
            @Suppress("AnnotateVersionCheck") val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

            intent.putExtra("app_package", applicationInfo.packageName)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo.packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", applicationInfo.packageName, null)
            startActivity(intent)
        }
    }


    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires. The callback ends the current request by
     * setting requestingFlow to false, which lets the waiting collector in checkPermissionList
     * check the outcome.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap: Map<String, Boolean> ->
        val deniedList: List<String> = resultMap.filter { !it.value }.keys.toList()
        AppLog.logDebug(TAG, "[requestMultiPermissions]deniedList:$deniedList ")
        // Bluetooth results go to BleManager at once rather than waiting for the next resume.
        if (resultMap.containsKey(Manifest.permission.BLUETOOTH_SCAN) || resultMap.containsKey(Manifest.permission.BLUETOOTH_CONNECT)) {
            BleManager.updateBluetoothPermission(this@BaseActivity)
        }

        // After a denial, a false rationale flag means the system will not show the dialog again.
        // One such permission is enough to show the per_total toast, and it is shown once per
        // result, not once per permission.
        var shouldShow = false
        deniedList.forEach {
            // 访问是不请求并且不再提示 则显示为 true
            if (!shouldShowRequestPermissionRationale(it)) shouldShow = true
        }

        AppLog.logDebug(TAG, "[requestMultiPermissions]shouldShow:$shouldShow ")
        if (shouldShow) showActivityToastOnMain(this, getStringRes(R.string.per_total))

        // Released last, so the next group is not requested while this result is still being
        // handled.
        requestingFlow.value = false
    }


    protected fun checkMultiPermissions(permissions: ArrayList<String>, granted: (() -> Unit)?=null) {
        checkPermissionList(permissions.toMutableList(), granted)
    }

    @SuppressLint("InlinedApi")
    fun checkPermissionList(leftPermissions: List<String>, granted: (() -> Unit)?) {
        AppLog.logDebug(TAG, "[checkMultiPermissions]leftPermissions:$leftPermissions")
        // 申请权限的 flow
        val requestPermissionFlow = MutableSharedFlow<Array<String>>()
        // 可以申请的权限,两个协程共用
        var allowAskPermissions: MutableList<String> = mutableListOf()

        // 检查请求结果
        val requestJob = lifecycleScope.launch {
            // Handles one group per emission and stays open until this job is cancelled on a
            // denial, after the last group, or by the emitter when there is nothing to ask.
            requestPermissionFlow.collect { permissions ->
                // 等待上一次请求结束
                requestingFlow.takeWhile { it }.collect { }
                Log.d(TAG, "[requestPermissionFlow]permissions:${permissions.toList()} ")
                // Taking the shared lock here keeps a second check from showing its sheet over
                // this one.
                requestingFlow.value = true
                withContext(Dispatchers.Main) {
                    permissionSheetBinding.apply {
                        // Closes the sheet without a system request; the result check below then
                        // finds the group not granted and stops this call.
                        price.setOnClickListener {
                            permissionSheet.dismiss()
                            requestingFlow.value = false
                        }
                        // Same as price, but first passes each permission of the group to
                        // PermissionRepository.neverAsk.
                        rating.setOnClickListener {
                            permissions.forEach { PermissionRepository.neverAsk(it) }
                            permissionSheet.dismiss()
                            requestingFlow.value = false
                        }
                        // Launches the system request in a new main coroutine after the sheet
                        // closes; requestingFlow stays true until permissionLauncher's callback
                        // clears it.
                        button.setOnClickListener {
                            permissionSheet.dismiss()
                            lifecycleScope.launch(Dispatchers.Main) {
                                // POST_NOTIFICATIONS became a runtime permission in Android 13
                                // (TIRAMISU), so on 7.0 to 12 such a group opens notification
                                // settings and releases the lock straight away instead of waiting
                                // for a result.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ) {
                                    if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                                        openNotificationSettings()
                                        requestingFlow.value = false
                                        return@launch
                                    }
                                }

                                permissionLauncher.launch(permissions)
                            }
                        }

                        when {
                            permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                                    permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                                LanguageRepository.composeText(mtvPermissionDetailTitle, this@BaseActivity, R.string.loc_Explains)
                                LanguageRepository.composeText(mtvPermissionDetailContent, this@BaseActivity, R.string.Set_up_the_scene_mode)
                            }

                            permissions.contains(Manifest.permission.BLUETOOTH_SCAN) || permissions.contains(Manifest.permission.BLUETOOTH_CONNECT) -> {
                                LanguageRepository.composeText(mtvPermissionDetailTitle, this@BaseActivity, R.string.Blue_Permissions)
                                LanguageRepository.composeText(mtvPermissionDetailContent, this@BaseActivity, R.string.bluetooth_scan_auth)
                            }

                            permissions.contains(Manifest.permission.CAMERA) -> {
                                LanguageRepository.composeText(mtvPermissionDetailTitle, this@BaseActivity, R.string.acc_auth_ss)
                                LanguageRepository.composeText(mtvPermissionDetailContent, this@BaseActivity, R.string.for_take_pictures)
                            }

                            permissions.contains(Manifest.permission.READ_PHONE_STATE) -> {
                                LanguageRepository.composeText(mtvPermissionDetailTitle, this@BaseActivity, R.string.phone_auth_ss)
                                LanguageRepository.composeText(mtvPermissionDetailContent, this@BaseActivity, R.string.analyze_cc)
                            }

                            permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                                LanguageRepository.composeText(mtvPermissionDetailTitle, this@BaseActivity, R.string.storage_auth_ss)
                                LanguageRepository.composeText(mtvPermissionDetailContent, this@BaseActivity, R.string.store_private)
                            }

                            permissions.contains(Manifest.permission.POST_NOTIFICATIONS) -> {
                                LanguageRepository.composeText(mtvPermissionDetailTitle, this@BaseActivity, R.string.notify_auth_ss)
                                LanguageRepository.composeText(mtvPermissionDetailContent, this@BaseActivity, R.string.push_message_sss)
                            }
                        }
                    }

                    permissionSheet.apply {
                        // The sheet is not cancelable, so it leaves only through the three
                        // listeners above, each of which releases requestingFlow or hands over to
                        // permissionLauncher.
                        setCancelable(false)
                        setContentView(permissionSheetBinding.root)
                        show()
                    }
                }
                // 等待弹窗或授权结果关闭请求
                requestingFlow.takeWhile { it }.collect { }
                // 检查授权情况
                val allGranted = permissions.firstOrNull { permission ->
                    // 有权限没有授权
                    !PermissionUtils.isGranted(this@BaseActivity, permission)
                } == null

                Log.d(TAG, "[requestPermissionFlow]allGranted:$allGranted")
                // 授权被拒绝
                if (!allGranted) {
                    // Cancelling the collecting job ends the whole call; later emits find no
                    // subscriber and are dropped, so the remaining groups are never shown.
                    this.cancel()
                    return@collect
                }

                // Removing a group the emitter already took out changes nothing, so the emptiness
                // check below holds in either order.
                allowAskPermissions.removeAll(permissions.toList())
                Log.d(TAG, "[requestPermissionFlow]leftPermissions:$leftPermissions")
                if (allowAskPermissions.isEmpty()) {
                    // 全部授权则执行后续操作
                    lifecycleScope.launch(Dispatchers.Main) {
                        granted?.invoke()
                    }
                    // 取消检测权限
                    this.cancel()
                    return@collect
                }

                delay(200)
            }
        }

        // 判断那些权限需要申请
        lifecycleScope.launch {
            // Only permissions not yet granted go forward; for example, [CAMERA, READ_PHONE_STATE]
            // with CAMERA granted leaves [READ_PHONE_STATE].
            val needRequestPermissions = leftPermissions.filter { !PermissionUtils.isGranted(this@BaseActivity, it) }.toMutableList()
            Log.d(TAG, "[checkMultiPermissions]needRequestPermissions:$needRequestPermissions ")
            // With nothing missing, the collector is cancelled and granted runs right away; the
            // next filter then yields an empty list, so this coroutine returns too.
            if (needRequestPermissions.isEmpty()) {
                // 全部授权则取消检测权限
                requestJob.cancel()
                // 全部授权则执行后续操作
                granted?.invoke()
            }

            // 哪些权限永远不再申请
            allowAskPermissions = needRequestPermissions.filter { PermissionRepository.isAllowAsk(it) }.toMutableList()
            Log.d(TAG, "[checkMultiPermissions]allowAskPermissions:$allowAskPermissions ")
            // The collector reads this reassigned shared list. If every missing permission is
            // barred from asking, the call ends with no request and no granted call.
            if (allowAskPermissions.isEmpty()) {
                // 全部永远不再申请 则取消检测权限
                requestJob.cancel()
                return@launch
            }


            // 定位权限和蓝牙权限需要分别授权
            // 权限组的,同组可以同时请求,
            while (allowAskPermissions.isNotEmpty()) {
                // Same-group pairs go together: both location permissions, or both Bluetooth
                // permissions. Anything else goes alone, taking the first remaining entry. For
                // example, [CAMERA, SCAN, CONNECT] emits [SCAN, CONNECT] first, then [CAMERA].
                val permissions: Array<String> = if (allowAskPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                    allowAskPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    // 一次获取精确位置并精确
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                } else if (allowAskPermissions.contains(Manifest.permission.BLUETOOTH_SCAN) &&
                    allowAskPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT)
                ) {
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    arrayOf(allowAskPermissions[0])
                }

                // With no replay or buffer, emit waits until the collector takes the group;
                // removing it afterwards lets the loop advance even when no collector is left.
                requestPermissionFlow.emit(permissions)
                allowAskPermissions.removeAll(permissions)
            }
        }
    }

    /**
     * Array form of checkMultiPermissions; granted defaults to no callback.
     */
    protected fun checkPermissionArray(permissions: Array<String>, granted: (() -> Unit)?=null) {
        checkPermissionList(permissions.toMutableList(), granted)
    }


    protected fun getLanguageString(resId: Int): String = getStringRes(resId)

    /**
     * Resolves the text through LanguageRepository by resource id and passes formatArgs on for
     * formatting.
     */
    protected fun getStringRes(resId: Int, vararg formatArgs: Any): String {
        return LanguageRepository.formatResource(resId, *formatArgs)
    }

    /**
     * Same lookup, keyed by resource name instead of id.
     */
    protected fun getFormattedString(textName: String, vararg formatArgs: Any): String {
        return LanguageRepository.formatResourceByName(textName, *formatArgs)
    }

}
