/*
 * Runs the screen that turns Bluetooth on, scans for BLE devices and pairs and registers a picked
 * device while a progress dialog is shown. onCreate calls initView, which wires the views and
 * builds the dialog once, then observeData, which starts the flow collectors. BleManager reports
 * each scan result through onDeviceFound, which adds unseen devices to BleRepository and requests
 * their model info. Tapping a list entry starts connectJob, which shows the dialog, checks
 * registration and runs a timeout callback. connectJob, connectDialog and connectDialogBinding are
 * shared state that helper classes built with this activity can reach.
 */
package com.prirarex.rainbowstone.ui.activity

import app.base.BaseListAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.ktx.emitValue
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.adapter.SearchDeviceListAdapter
import com.prirarex.rainbowstone.widgets.CustomDialog
import com.prirarex.rainbowstone.widgets.SwitchButton
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListScreenBinding
import app.ui.binding.PlayerControlsBinding
import app.device.DeviceBean
import app.log.RcLog
import permission.PermissionUtils
import repository.AccountRepository
import repository.LanguageRepository
import com.prirarex.bluetooth.utils.BlueToothUtils as BluetoothHelper
import app.viewmodel.AddDeviceViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements BleManager.ScanListener so that, after startBleScan registers this activity,
 * BleManager delivers scan results to onDeviceFound.
 */
@AndroidEntryPoint
@SuppressLint("MissingPermission")
class AddDeviceActivity : Hilt_AddDeviceActivity(), BleManager.ScanListener {
    // inflated and set as content view on first access
    internal val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The first access happens in initView during onCreate, so the layout is set there, before
        // any collector touches a view.
        ListScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: AddDeviceViewModel by viewModels()
    internal val searchAdapter by lazy { SearchDeviceListAdapter(this) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * These three members are internal, not private, so code in the same module outside this class
     * can read and change them.
     */
    internal var connectDialogBinding: PlayerControlsBinding? = null
    private var connectDialog: CustomDialog? = null
    /**
     * Points to the connect timeout job started from the list; a new tap replaces the reference
     * without cancelling the previous job.
     */
    internal var connectJob: Job? = null
    /**
     * Cancelled at the start of each tryConnect, so only one bleStatusFlow collection runs at a
     * time.
     */
    private var tryConnectJob: Job? = null
    private var accountInfo: AccountInfo? = null
    /**
     * Registered as a field initializer, which happens before the activity starts, as the Activity
     * Result API requires; RESULT_OK emits true and checks the switch, and any other result emits
     * false and unchecks it.
     */
    private val enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val success = result.resultCode == RESULT_OK
        MainScope().emitValue(BleRepository.bluetoothStateFlow(), success)
        viewBinding.switchButton1.isChecked = success
    }

    private fun initView() {
        viewBinding.appBar.appBar.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(viewBinding.appBar.appBarSubtitle, this, R.string.add_device)
        // Starting state: layout6 is shown and layout4 and layout5 are hidden until the button
        // below swaps them and starts a scan.
        viewBinding.layout6.visibility = View.VISIBLE
        viewBinding.layout4.visibility = View.GONE
        viewBinding.layout5.visibility = View.GONE
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = searchAdapter
        searchAdapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
            override fun onPositionSelected(position: Int) {
                val device = searchAdapter.currentList[position]
                // Uses a 15_000 ms timeout; the ConnectStateTipClick instance is passed as
                // onTimeout and runs only if the job is not cancelled first.
                connectJob = lifecycleScope.connectJob(device, 15_000L, ConnectStateTipClick(this@AddDeviceActivity, device))
            }
        })
        viewBinding.button.withTagId(100L).setClickListener {
            viewBinding.layout6.visibility = View.GONE
            viewBinding.layout4.visibility = View.VISIBLE
            viewBinding.layout5.visibility = View.VISIBLE
            startBleScan()
        }
        viewBinding.switchButton1.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                // From Android 12 (API 31), BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime
                // permissions, so the toggle asks for them when either one is missing; below that
                // level it toggles directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionUtils.isGranted(this@AddDeviceActivity, Manifest.permission.BLUETOOTH_CONNECT)
                        && PermissionUtils.isGranted(this@AddDeviceActivity, Manifest.permission.BLUETOOTH_SCAN)
                    ) {
                        setBluetooth(isChecked)
                    } else {
                        checkPermission()
                    }
                } else {
                    setBluetooth(isChecked)
                }
            }
        })
        viewBinding.textView10.withTagId(100L).setClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        viewBinding.textView7.withTagId(100L).setClickListener {
            checkPermission()
        }
        Glide.with(this)
            .load(R.mipmap.ic_scan)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(viewBinding.actionButton)
        // While a scan is running, the spinner stops only if devices are already listed, so an
        // empty list keeps it spinning; with no scan running, a pull starts a new one.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            if (BleRepository.scanningState().value) {
                if (BleRepository.deviceList().value.isNotEmpty()) {
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                }
            } else {
                startBleScan()
            }
        }
        LanguageRepository.composeText(viewBinding.textView5, this, R.string.sel_add_device_type)
        LanguageRepository.composeText(viewBinding.textView9, this, R.string.search_bluetooth_devices)
        LanguageRepository.composeText(viewBinding.textView10, this, R.string.service)
        LanguageRepository.composeText(viewBinding.textView4, this, R.string.select_device_warn)
        LanguageRepository.composeText(viewBinding.textView3, this, R.string.select_device_cancel_warn)
        LanguageRepository.composeText(viewBinding.textView2, this, R.string.clear)
        LanguageRepository.composeText(viewBinding.button, this, R.string.re_search)
        LanguageRepository.composeText(viewBinding.textView8, this, R.string.select_device_permission)
        LanguageRepository.composeText(viewBinding.textView1, this, R.string.camera)
        initConnectDialog()
    }

    private fun observeData() {
        AccountRepository.observeAccountInfo(this) {
            accountInfo = it
        }
        // bluetooth switch state
        lifecycleScope.launch { BluetoothStateCollector() }
        lifecycleScope.launch {
            // CREATED is the lowest state repeatOnLifecycle accepts, so these collectors run from
            // creation until destruction and are not paused while the activity is in the
            // background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ObserverFlowCollector()
            }
        }
        // scanned device list
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                BleObserverCollector()
            }
        }
        // scanning state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                RefreshFlowCollector()
            }
        }
    }

    /**
     * Turning on goes through the system enable prompt, handled by enableBluetoothLauncher;
     * turning off runs on IO, and if the helper returns false the switch is set back to checked on
     * the main thread.
     */
    private fun setBluetooth(isChecked: Boolean) {
        if (isChecked) {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            MainScope().launch(Dispatchers.IO) {
                if (!BluetoothHelper.setBluetooth(this@AddDeviceActivity, false)) {
                    withContext(Dispatchers.Main) { viewBinding.switchButton1.isChecked = true }
                }
            }
        }
    }

    internal fun startBleScan() {
        // The listener is set before the scan starts so the first results reach onDeviceFound.
        BleManager.setScanListener(this)
        // 开始扫描设备
        BleManager.startScan(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                ScanTimeoutCollector()
            }
        }
    }

    /**
     * Waits for the first non-null account, adds the device through the view model, then follows
     * bleStatusFlow. collectLatest cancels the handling of a status when a newer one arrives, and
     * the job stays alive until it is cancelled.
     */
    internal fun tryConnect(device: ModeInfoImage) {
        RcLog.d(TAG, "[addDevices]device:$device")
        tryConnectJob?.cancel()
        tryConnectJob = lifecycleScope.launch {
            val accountInfo = AccountRepository.accountInfoFlow.filterNotNull().first()
            viewModel.addDevice(
                context = this@AddDeviceActivity,
                deviceBean = DeviceBean(
                    device.sn,
                    accountInfo.mobile,
                    false,
                    "ble",
                    1,
                    device.deviceDefaultName,
                    System.currentTimeMillis(),
                    true,
                    false,
                    false,
                    "",
                    productModelName = device.productModelName
                )
            )
            BleRepository.bleStatusFlow.collectLatest {
                // Runs again for every status value, before BleStatusCollector handles it.
                connectDialogBinding?.playerTimeStart?.setTextColor(getColor(R.color.colorPrimary))
                BleStatusCollector(this@AddDeviceActivity, this@launch, device).collect(it)
            }
        }
    }

    /**
     * A scanned device's MAC address is compared with each listed entry's sn, so each address is
     * added and looked up only once; a device with no name is stored with an empty name.
     */
    override fun onDeviceFound(device: BluetoothDevice) {
        // 处理扫描到的每一个设备
        MainScope().launch {
            if (BleRepository.deviceList().value.firstOrNull { it.sn == device.address } == null) {
                getProductData(device)
                BleRepository.addDevice(
                    ModeInfoImage("", device.name ?: "", "", device.address)
                )
            }
        }
    }

    /**
     * Asks the view model whether the sn is registered; a failed result dismisses the dialog.
     */
    private fun addRegistered(device: ModeInfoImage) {
        lifecycleScope.launchAndCollect({
            viewModel.isRegistered(device.sn)
        }) {
            onSuccess = RegisteredCheckCallback(this@AddDeviceActivity, device)
            onFailed = { _, _ -> connectDialog?.dismiss() }
            onError = IsRegisteredErrorCallback(this@AddDeviceActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
    }

    /**
     * Clears the shared device list so the next visit starts empty, and dismisses a showing dialog
     * before the window goes away.
     */
    override fun onDestroy() {
        BleManager.stopScan()
        BleRepository.clearDevices()
        if (connectDialog?.isShowing == true) {
            connectDialog?.dismiss()
        }
        super.onDestroy()
    }

    private fun checkPermission() {
        // After the permissions in BleProtocol are handled, BleManager is told to refresh its
        // permission state.
        checkPermissionArray(BleProtocol.run { permissions }) {
            BleManager.updateBluetoothPermission(this)
        }
    }

    /**
     * Runs on Main: it shows the dialog, starts the registration check, waits millis and then
     * calls onTimeout. For example, with 15_000 ms and no cancellation, onTimeout runs after 15 s.
     */
    private fun CoroutineScope.connectJob(
        device: ModeInfoImage,
        millis: Long,
        onTimeout: () -> Unit
    ): Job = launch(Dispatchers.Main) {
        try {
            connectDialog?.apply { if (!isShowing) show() }
            addRegistered(device)
            delay(millis)
            onTimeout()
        } catch (error: Throwable) {
            RcLog.w(TAG, "[connectJob]error:$error")
            if (error is CancellationException) {
                if (error.message == "remove device") {
                    RcLog.d(TAG, "[connectJob]remove unregistered device")
                    MainScope().launch(Dispatchers.IO) {
                        BleManager.disconnect(device.sn)
                    }
                }
            }
        }
        // Reached after a timeout, after a cancellation or after an error, so the dialog closes in
        // each case.
        connectDialog?.apply { if (isShowing) dismiss() }
    }

    /**
     * Marks the register step in the dialog, then uploads sn, default name, an empty string, uid
     * and password. Success and failure go to the register callbacks, and an error dismisses the
     * dialog. The function is suspend but only launches work and returns at once.
     */
    internal suspend fun deviceRegister(
        device: ModeInfoImage,
        uid: String,
        password: String
    ) {
        lifecycleScope.launch {
            connectDialogBinding?.txtDetailArtist?.setTextColor(getColor(R.color.colorPrimary))
        }
        lifecycleScope.launchAndCollect({
            viewModel.uploadDevice(
                device.sn,
                device.deviceDefaultName,
                "",
                uid,
                password
            )
        }) {
            onSuccess = DeviceRegisterCallback(this@AddDeviceActivity)
            onFailed = DeviceRegisterErrorCallback(this@AddDeviceActivity)
            onError = { connectDialog?.dismiss() }
        }
    }

    private fun getProductData(device: BluetoothDevice) {
        // The model info is requested by MAC address, and ModelInfoRequestBuilder handles the
        // response.
        lifecycleScope.launchAndCollect({ viewModel.getModelInfo(device.address) }, ModelInfoRequestBuilder(device, this))
    }

    private fun initConnectDialog() {
        // This local binding shadows the activity's viewBinding inside this method.
        val viewBinding = PlayerControlsBinding.inflate(layoutInflater, null, false)
        LanguageRepository.composeText(viewBinding.txtDeviceServiceName, this, R.string.connect_pairing)
        LanguageRepository.composeText(viewBinding.txtDetailTrack, this, R.string.device_pairing)
        LanguageRepository.composeText(viewBinding.playerTimeEnd, this, R.string.device_pairing_successful)
        LanguageRepository.composeText(viewBinding.playerTimeStart, this, R.string.device_pairing_failure)
        LanguageRepository.composeText(viewBinding.txtDeviceTitle, this, R.string.activate)
        LanguageRepository.composeText(viewBinding.txtDetailArtist, this, R.string.device_register)
        viewBinding.btnPlayPause.withTagId(100L).setClickListener {
            connectDialog?.dismiss()
            // This message is the one connectJob's catch block compares against to disconnect the
            // device.
            connectJob?.cancel("remove device")
        }
        val dialog = CustomDialog(this, viewBinding.root, R.style.Theme_AppCompat_Dialog)
        // Because the dialog is not cancelable, it closes only through the close button or through
        // code.
        dialog.setCancelable(false)
        // Resets progress, colours and step icons on every dismiss, so the next connection attempt
        // starts from a blank dialog.
        dialog.setOnDismissListener {
            with(viewBinding) {
                btnPlayPause.visibility = View.VISIBLE
                playerProgress.progress = 0
                txtBigTitle.text = "0%"
                playerTimeEnd.setTextColor(getColor(R.color.colorPrimary))
                controlCard.setImageResource(R.drawable.ic_dialog_blank)
                playerTimeStart.setTextColor(getColor(R.color.colorTextSecondary))
                controlPrev.setImageResource(R.drawable.ic_dialog_blank)
                txtDeviceTitle.setTextColor(getColor(R.color.colorTextSecondary))
                deviceIcon.setImageResource(R.drawable.ic_dialog_blank)
                txtDetailArtist.setTextColor(getColor(R.color.colorTextSecondary))
                controlSkip.setImageResource(R.drawable.ic_dialog_blank)
            }
        }
        connectDialog = dialog
        connectDialogBinding = viewBinding
    }

}
