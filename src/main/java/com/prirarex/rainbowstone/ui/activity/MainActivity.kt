/*
 * Hosts the app's bottom-tab navigation and reacts to Bluetooth state published by BleRepository.
 * onCreate wires the tabs to the NavController, starts the collector that asks the user to turn
 * Bluetooth on, and collects connection status to show dialogs or re-request permissions. On every
 * resume it pushes the adapter's current on/off state into bluetoothEnabledFlow, which feeds that
 * same collector. bluetoothEnablePending is shared by the collector and the enable-result callback
 * so that only one system enable prompt is open at a time. A verify error unbinds the checked
 * device through deviceUnbind, which cleans up server, companion, NFC and local device records.
 */
package com.prirarex.rainbowstone.ui.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.prirarex.bluetooth.utils.BlueToothUtils as BluetoothStateController
import app.device.DeviceBean
import app.dbmodule.DatabaseModule
import app.log.RcLog
import app.nfc.repository.NfcRepository
import app.ui.binding.ScaffoldBinding
import app.viewmodel.DeviceViewModel
import app.viewmodel.MainViewModel
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.addOneToHexGroups
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Hilt annotation lets the viewModels() delegates below obtain their view models through Hilt.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    // 使用lazy实现普通子类布局延迟加载
    private val binding: ScaffoldBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScaffoldBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * -1 means no earlier press has been recorded. onBackPressed treats that as "not within the
     * window", so the first press always shows the hint.
     */
    private var lastBackPressTime: Long = -1L // 记录上次点击返回键的时间戳

    /**
     * Set to true just before the enable prompt is launched and cleared in
     * onEnableBluetoothResult. It stops repeated flow emissions from stacking several system
     * prompts.
     */
    private var bluetoothEnablePending = false

    private val deviceViewModel : DeviceViewModel by viewModels()

    private val bleViewModel: MainViewModel by viewModels()

    // 使用 ActivityResultLauncher 处理蓝牙启用结果
    private val enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEnableBluetoothResult(result)
    }

    /**
     * Null below API 26, where deviceUnbind falls into the branch that does nothing.
     */
    private val companionDeviceManager by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(CompanionDeviceManager::class.java)
        } else null
    }

    /**
     * success is only logged. The pending flag is cleared whether the user accepted or declined,
     * so a later emission of the combined flows can prompt again.
     */
    private fun onEnableBluetoothResult(result: ActivityResult) {
        // 检查用户是否确认开启蓝牙或系统状态已为ON
        val success  = result.resultCode == Activity.RESULT_OK ||
                BluetoothStateController.isBluetoothOpen();

        RcLog.logDebug(TAG,"[enableBluetoothLauncher]success:$success")
        bluetoothEnablePending = false
    }

    /**
     * Pure delegation, so no menu items are added here.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 底部导航栏配置
        val navHost = supportFragmentManager
            .findFragmentById(binding.navHostContainer.id) as NavHostFragment
        val navController = navHost.navController

        // 使用 setupWithNavController 绑定 BottomNavigationView 和 NavController
        binding.bottomNav.setupWithNavController(navController)

        // 处理 Tab 切换，防止重复点击不必要的跳转
        binding.bottomNav.setOnItemSelectedListener { item: MenuItem ->
            onNavItemSelected(navController, item)
        }

        // The first child of the bottom navigation view holds the item views. Their ids match the
        // menu item ids, which is why they can be found by the fragment ids.
        val navigationLayout = binding.bottomNav.getChildAt(0)
        // 长按图标
        navigationLayout.findViewById<View>(R.id.home_scenes_fragment)?.setOnLongClickListener { v ->
            suppressTabLongClickFirst(v)
        }
        // 长按图标
        navigationLayout.findViewById<View>(R.id.home_fragment)?.setOnLongClickListener { v ->
            suppressTabLongClickSecond(v)
        }

        // Titles are set at runtime by index, so the menu must have at least two items.
        binding.bottomNav.menu.getItem(0).title = getStringRes(R.string.home_housing)
        binding.bottomNav.menu.getItem(1).title = getStringRes(R.string.home_device)

        /**
         * 存在目标设备地址时，请求保持蓝牙开启
         */
        keepBluetoothOnWhenSelected()


        checkPermissionArray(arrayOf(Manifest.permission.POST_NOTIFICATIONS))

        lifecycleScope.launch {
            // With CREATED, collection lasts from onCreate until destruction. collectLatest
            // cancels the handling of a status when a newer one arrives, including unfinished
            // VERIFY_ERROR work.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                BleRepository.bleStatusFlow.collectLatest { bleStatus ->
                    RcLog.logDebug(TAG,"[collectConnectState]bleStatus:$bleStatus")
                    when (bleStatus.connectState) {
                        // 小于基线版本
                        ConnectState.ERROR_PROTOCOL_VERSION_TOO_LOW -> {
                            // Not cancelable and with an empty negative label. The positive action
                            // opens an update page through an ACTION_VIEW intent.
                            CenterConfirmDialog(
                                this@MainActivity,
                                message = getStringRes(R.string.version_low_hint),
                                exMessage = getStringRes(R.string.version_low_ignored),
                                messageAlignment = View.TEXT_ALIGNMENT_CENTER,
                                negativeString = "",
                                positiveString = getStringRes(R.string.go_to_update),
                                cancelable = false,
                                positiveCallback = {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.prirarex.rainbowstone")
                                        )
                                    )
                                }
                            ).show()
                        }

                        // 没有连接权限
                        ConnectState.ERROR_NO_CONNECT_PERMISSION -> {
                            // Asks again for whatever BleProtocol lists as connect permissions.
                            checkPermissionArray(BleProtocol.connectPermissions())
                        }

                        // 蓝牙链接133，需要重新打开蓝牙
                        ConnectState.ERROR_133 -> {
                            // Bluetooth is first switched off, then the system enable request is
                            // shown. Its result comes back through enableBluetoothLauncher into
                            // onEnableBluetoothResult.
                            CenterConfirmDialog(
                                this@MainActivity,
                                message = getStringRes(R.string.bluetooth_error_hint1),
                                exMessage = getStringRes(R.string.bluetooth_error_hint2),
                                positiveCallback = {
                                    // 先关闭蓝牙，再通过系统弹框重新开启
                                    BluetoothStateController.setBluetooth(this@MainActivity, false)
                                    enableBluetoothLauncher.launch(
                                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                    )
                                }
                            ).show()
                        }

                        // 版本校验错误
                        // 解绑/删除设备/删除Nfc/提示界面
                        ConnectState.VERIFY_ERROR -> {
                            // The reaction runs only when errorMessage is non-null. The message
                            // text itself is not displayed.
                            bleStatus.errorMessage?.let {

                                // The database lookup runs off the main thread.
                                withContext(Dispatchers.IO) {
                                    // 1.获取当前选中设备
                                    val checkedDevice  =
                                        DatabaseModule
                                        .getDatabase()
                                        .deviceDao()
                                        .getCheckedDevice()

                                    // If no device is marked as checked, nothing is unbound and no
                                    // dialog is shown.
                                    checkedDevice?.let {
                                        // 2.解绑设备
                                        deviceUnbind(
                                            deviceBean = checkedDevice
                                        )

                                        // Switches back to Main because dialogs must be shown on
                                        // the UI thread.
                                        withContext(Dispatchers.Main) {

                                            CenterConfirmDialog(
                                                this@MainActivity,
                                                message = "${checkedDevice.deviceName}${getStringRes(R.string.version_verify_error1)}",
                                                exMessage = getStringRes(
                                                    R.string.version_verify_error2
                                                ),
                                                messageAlignment = View.TEXT_ALIGNMENT_CENTER,
                                                negativeString = "",
                                                cancelable = false
                                            ).show()

                                        }
                                    }
                                }
                            }
                        }

                        // 其它错误
                        else -> {}
                    }
                }
            }
        }

        // The block re-runs each time the activity reaches RESUMED. Bluetooth toggled from
        // settings while the app was away is therefore picked up on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                BleRepository.bluetoothEnabledFlow.emit(
                    BluetoothStateController.isBluetoothOpen()
                )
            }
        }


    }

    /**
     * Always returns true, so the tapped item is shown as selected. Re-tapping the current tab
     * triggers no navigation.
     */
    private fun onNavItemSelected(
        navController: NavController,
        item: MenuItem
    ): Boolean {
        val currentId = binding.bottomNav.selectedItemId
        if (item.itemId != currentId) {
            // 仅在目标目的地不同于当前目的地时进行导航.
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        return true
    }

    // 接管 tab 的长按逻辑
    private fun suppressTabLongClickFirst(v: View): Boolean {
        return true
    }

    // 接管 tab 的长按逻辑
    private fun suppressTabLongClickSecond(v: View): Boolean {
        return true
    }

    /**
     * Shows a loading indicator, then runs two independent jobs: the server unbind call and the
     * local/companion cleanup. The cleanup does not wait for the server result.
     */
    private fun deviceUnbind(deviceBean: DeviceBean) {
        showLoading(getStringRes(R.string.please_wait))

        // 设备解绑接口
        launchAndCollect(
            scope = lifecycleScope,
            block = {
                deviceViewModel.unbindDevice(
                    shareUid = "",
                    sn = deviceBean.macAddress,
                    isOwner = true,
                    isShared = deviceBean.isShared
                )
            }
        ) {
            onSuccess = { data ->
                RcLog.logDebug(TAG, "[deviceUnBind]onSuccess: $data")
            }
            onFailed = { code, msg ->
                RcLog.logDebug(TAG, "deviceUnBind errorCode: $code errorMsg: $msg")
                this@MainActivity.showActivityToastOnMain(HttpErrorCode.transform(code))
            }
            onError = {
                RcLog.logDebug(TAG, "deviceUnBind onError: ${it.message}")
                it.message?.let { msg ->
                    this@MainActivity.showActivityToastOnMain(msg)
                }
            }
        }


        // Started right away, so it runs alongside the server request.
        lifecycleScope.launch {

            // The companion associations are matched against this derived address, not against the
            // stored macAddress.
            val classicAddress = addOneToHexGroups(deviceBean.macAddress)
            RcLog.logDebug(TAG, "[deviceUnBind]Classic Address: $classicAddress")

            // Branches are tried from the newest API down, and the first match wins. API 34 takes
            // branch ①, API 31 or 32 takes ②, API 28 takes ③, and API 24 does nothing.
            when {
                // ① 最新：Android 13 / API-33+
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    // runCatching logs any exception as a warning, so a failure here does not stop
                    // the cleanup below.
                    runCatching {
                        // Only the first association whose address string equals classicAddress is
                        // affected. If none matches, nothing is stopped or disassociated.
                        companionDeviceManager?.let { cdm ->
                            cdm.myAssociations
                                .firstOrNull { assoc ->
                                    assoc.deviceMacAddress?.toString() == classicAddress
                                }?.let { assoc ->
                                    cdm.stopObservingDevicePresence(classicAddress)
                                    cdm.disassociate(assoc.id)        // 替换掉被弃用 API
                                }
                        }
                    }.onFailure {
                        RcLog.logWarnWithThrowable(
                            TAG,
                            "[deviceUnBind]",
                            it
                        )
                    }
                }

                // ② API 31-32 仍需 String 版
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    runCatching {
                        // On these levels disassociation is done by address string instead of by
                        // association id.
                        companionDeviceManager?.let { cdm ->
                            cdm.stopObservingDevicePresence(classicAddress)
                            cdm.disassociate(classicAddress)
                        }
                    }.onFailure {
                        RcLog.logWarnWithThrowable(
                            TAG,
                            "[deviceUnBind]",
                            it
                        )
                    }
                }

                // ③ 8.0–11（API 26-30）
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    // On these levels presence observation is not stopped; only the association is
                    // removed.
                    runCatching { companionDeviceManager?.disassociate(classicAddress) }
                        .onFailure {
                            RcLog.logWarnWithThrowable(
                                TAG,
                                "[deviceUnBind]",
                                it
                            )
                        }
                }

                // ④ 8.0 以下无此 API，忽略
                else -> Unit
            }


            // A fixed one-second pause before the local cleanup starts.
            delay(1000)

            // Local cleanup is keyed by the stored macAddress: NFC cards first, then the device
            // records and device dp records held by the view model.
            NfcRepository.clearLocalCards(deviceBean.macAddress)

            bleViewModel.removeDeviceByAddress(deviceBean.macAddress)
            bleViewModel.removeDeviceDpByAddress(deviceBean.macAddress)

            // A second fixed pause, so the loading indicator stays up for at least two seconds in
            // total.
            delay(1000)
            // Ends the loading that was started at the beginning of deviceUnbind.
            dismissAllLoading()
        }
    }

   /**
    * 存在目标设备地址时，请求保持蓝牙开启
    */
    private fun keepBluetoothOnWhenSelected() {
        // Runs for the activity's CREATED lifetime. combine emits only after each of the three
        // flows has produced at least one value.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // 合并三个 Flow，只要其中任一变化就重新计算 shouldEnableBluetooth
                combine(
                    BleRepository.bluetoothEnabledFlow,
                    BleRepository.connectPermissionFlow,
                    BleRepository.targetAddressFlow.distinctUntilChanged()
                ) { bluetoothEnabled, connectPermission, targetAddress ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // bluetoothEnabled != true treats null as "not on". From API 31 (S),
                        // connect permission is also required. Example: enabled=false,
                        // permission=true, address set gives true; with permission=false it gives
                        // false.
                        bluetoothEnabled != true &&
                                connectPermission &&
                                targetAddress != null
                    } else {
                        // Below S, connect permission is not part of the decision.
                        bluetoothEnabled != true &&
                                targetAddress != null
                    }
                }
                    .collectLatest { shouldEnableBluetooth ->

                        RcLog.logDebug(
                            TAG,
                            "[checkBluetoothPermission]shouldEnableBluetooth:$shouldEnableBluetooth "
                        )

                        // 只有当 RESUMED 时才允许真正 launch
                        lifecycle
                            // 这个方法会等待 Lifecycle 状态变为 >= RESUMED，然后执行传入的 lambda
                            // 如果 Lifecycle 已被销毁，会抛出 LifecycleDestroyedException
                            .withResumed {
                                // The lambda runs only while the activity is at least RESUMED. The
                                // pending flag means a second true value arriving while a prompt
                                // is open launches nothing.
                                if (shouldEnableBluetooth && !bluetoothEnablePending) {
                                    bluetoothEnablePending = true
                                    enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                                }
                            }
                    }
            }
        }
    }

    /**
     * Exit needs two presses within 2000 ms. Example: a press at 10000 shows the hint. A press at
     * 11500 (1500 ms later) exits. A press at 12500 instead shows the hint again and restarts the
     * window.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (lastBackPressTime != -1L && currentTime - lastBackPressTime < 2000) {
            super.onBackPressed() // 传递给系统处理
        } else {
            showActivityToastOnMain(
                getStringRes(
                    R.string.back_hit,
                    getStringRes(R.string.app_name)
                )
            )
            // Updated only when the hint is shown, so the window is always measured from the last
            // hinted press.
            lastBackPressTime = currentTime
        }
    }
}
