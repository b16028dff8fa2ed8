package com.prirarex.rainbowstone.ui.activity

import adapter.BaseRecyclerAdapter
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
import util.BluetoothHelper
import app.viewmodel.AddDeviceViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@SuppressLint("MissingPermission")
class AddDeviceActivity : Hilt_AddDeviceActivity(), BleManager.ScanListener {
    // inflated and set as content view on first access
    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The first access, in initView during onCreate, also attaches the layout.
        ListScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: AddDeviceViewModel by viewModels()
    private val searchAdapter by lazy { SearchDeviceListAdapter(this) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private var connectDialogBinding: PlayerControlsBinding? = null
    private var connectDialog: CustomDialog? = null
    private var connectJob: Job? = null
    private var tryConnectJob: Job? = null
    private var accountInfo: AccountInfo? = null
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val success = result.resultCode == RESULT_OK
        // The result is published to the shared Bluetooth state flow. The switch is also set
        // directly, so declining the request returns it to off.
        MainScope().emitValue(BleRepository.bluetoothStateFlow(), success)
        viewBinding.q.isChecked = success
    }

    private fun initView() {
        viewBinding.x.b.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(viewBinding.x.h, this, R.string.add_device)
        viewBinding.i.visibility = View.VISIBLE
        viewBinding.g.visibility = View.GONE
        viewBinding.h.visibility = View.GONE
        viewBinding.p.layoutManager = layoutManager
        viewBinding.p.adapter = searchAdapter
        searchAdapter.setOnPositionListener(object : BaseRecyclerAdapter.OnPositionListener {
            override fun onPosition(position: Int) {
                val device = searchAdapter.items[position]
                // Only the most recent job is kept, so the dialog's close button can cancel only
                // that one.
                connectJob = lifecycleScope.connectJob(device, 15_000L) {
                    addRegistered(device)
                }
            }
        })
        viewBinding.m.withTagId(100L).setClickListener {
            viewBinding.i.visibility = View.GONE
            viewBinding.g.visibility = View.VISIBLE
            viewBinding.h.visibility = View.VISIBLE
            startBleScan()
        }
        viewBinding.q.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionUtils.isGranted(this@AddDeviceActivity, Manifest.permission.BLUETOOTH_CONNECT)
                        && PermissionUtils.isGranted(this@AddDeviceActivity, Manifest.permission.BLUETOOTH_SCAN)
                    ) {
                        setBluetooth(isChecked)
                    } else {
                        setBluetooth(isChecked)
                    }
                } else {
                    setBluetooth(isChecked)
                }
            }
        })
        viewBinding.C.withTagId(100L).setClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        viewBinding.z.withTagId(100L).setClickListener {
            checkPermission()
        }
        Glide.with(this)
            .load(R.mipmap.ic_scan)
            .e(m1.j_2.d)
            .into(viewBinding.k)
        viewBinding.l.setOnRefreshListener {
            // Pulling while a scan runs does not start another scan, and the spinner stops only
            // once at least one device is listed. When no scan is running, a new scan starts.
            if (BleRepository.scanningState().value) {
                if (BleRepository.deviceList().value.isNotEmpty()) {
                    viewBinding.l.isRefreshing = false
                }
            } else {
                startBleScan()
            }
        }
        LanguageRepository.composeText(viewBinding.w, this, R.string.sel_add_device_type)
        LanguageRepository.composeText(viewBinding.B, this, R.string.search_bluetooth_devices)
        LanguageRepository.composeText(viewBinding.C, this, R.string.service)
        LanguageRepository.composeText(viewBinding.v, this, R.string.select_device_warn)
        LanguageRepository.composeText(viewBinding.u, this, R.string.select_device_cancel_warn)
        LanguageRepository.composeText(viewBinding.t, this, R.string.clear)
        LanguageRepository.composeText(viewBinding.m, this, R.string.re_search)
        LanguageRepository.composeText(viewBinding.A, this, R.string.select_device_permission)
        LanguageRepository.composeText(viewBinding.o, this, R.string.camera)
        initConnectDialog()
    }

    private fun observeData() {
        AccountRepository.observeAccountInfo(this) {
            accountInfo = it
        }
        // bluetooth switch state
        lifecycleScope.launch {
            // With CREATED, the collector stays active until the activity is destroyed, including
            // while it is in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                BleRepository.bluetoothStateFlow().collect { viewBinding.q.isChecked = it }
            }
        }
        // scanned device list
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                BleRepository.deviceList().collect { searchAdapter.notifyDataSetChanged() }
            }
        }
        // scanning state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                BleRepository.scanningState().collect { viewBinding.l.isRefreshing = it }
            }
        }
    }

    private fun setBluetooth(isChecked: Boolean) {
        if (isChecked) {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            MainScope().launch(Dispatchers.IO) {
                // Turning Bluetooth off runs on IO. If the helper reports failure, the switch is
                // set back to on, on the main thread.
                if (!BluetoothHelper.setBluetoothEnabled(this@AddDeviceActivity, false)) {
                    withContext(Dispatchers.Main) { viewBinding.q.isChecked = true }
                }
            }
        }
    }

    private fun startBleScan() {
        BleManager.setScanListener(this)
        // 开始扫描设备
        BleManager.startScan(this) {
            // Posted to Main so the view is updated on the main thread whatever thread invokes the
            // callback.
            lifecycleScope.launch(Dispatchers.Main) {
                viewBinding.l.isRefreshing = false
            }
        }
    }

    private fun tryConnect(device: ModeInfoImage) {
        RcLog.debug(TAG, "[addDevices]device:$device")
        // A new attempt cancels the previous one, so at most one addDevice call and one
        // connect-state collector are active.
        tryConnectJob?.cancel()
        tryConnectJob = lifecycleScope.launch {
            // Suspends until an account is available and takes only the first non-null value.
            val accountInfo = AccountRepository.accountInfoFlow.filterNotNull().first()
            viewModel.addDevice(
                context = this@AddDeviceActivity,
                device = DeviceBean(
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
                    model = device.productModelName
                )
            )
            // This collection keeps tryConnectJob running for as long as the flow emits. The next
            // tryConnect or the end of the lifecycle scope cancels it.
            BleRepository.connectStateFlow().collectLatest {
                connectDialogBinding?.i?.setTextColor(getColor(R.color.colorPrimary))
            }
        }
    }

    override fun onDeviceFound(device: BluetoothDevice) {
        // 处理扫描到的每一个设备
        MainScope().launch {
            // A device is added once per address, which is stored as its sn, and product data is
            // requested only for a new address. A null name becomes empty.
            if (BleRepository.deviceList().value.firstOrNull { it.sn == device.address } == null) {
                getProductData(device)
                BleRepository.addDevice(
                    ModeInfoImage("", device.name ?: "", "", device.address)
                )
            }
        }
    }

    /**
     * The sn is unbound first, and tryConnect runs only on success. A failure or an error closes
     * the dialog instead.
     */
    private fun addRegistered(device: ModeInfoImage) {
        lifecycleScope.launchAndCollect({
            viewModel.unbindDevice(device.sn)
        }) {
            onSuccess = { tryConnect(device) }
            onFailed = { _, _ -> connectDialog?.dismiss() }
            onError = { connectDialog?.dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
    }

    /**
     * The scan is stopped and the shared device list cleared, so a later visit starts with an
     * empty list.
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
        checkPermissionArray(BleProtocol.run { permissions }) {
            BleManager.updateBluetoothPermission(this)
        }
    }

    private fun CoroutineScope.connectJob(
        device: ModeInfoImage,
        millis: Long,
        onTimeout: () -> Unit
    ): Job = launch(Dispatchers.Main) {
        try {
            connectDialog?.apply { if (!isShowing) show() }
            addRegistered(device)
            // Registration has already started. This waits millis (15 s from the tap handler)
            // before onTimeout, and cancelling the job during the wait skips onTimeout.
            delay(millis)
            onTimeout()
        } catch (error: Throwable) {
            RcLog.warn(TAG, "[connectJob]error:$error")
            if (error is CancellationException) {
                // Only a cancel from the dialog's close button carries the "remove device"
                // message. Other cancellations, such as the lifecycle scope ending, are logged and
                // do not disconnect.
                if (error.message == "remove device") {
                    RcLog.debug(TAG, "[connectJob]remove unregistered device")
                    // The disconnect is launched in MainScope so it is not tied to this cancelled
                    // job or to the activity's lifecycle.
                    MainScope().launch(Dispatchers.IO) {
                        BleManager.disconnect(device.sn)
                    }
                }
            }
        }
        // This runs after a timeout and after any caught error, including cancellation, so the
        // dialog closes on every exit path.
        connectDialog?.apply { if (isShowing) dismiss() }
    }

    private suspend fun deviceRegister(
        device: ModeInfoImage,
        uid: String,
        password: String
    ) {
        // The register step is highlighted before the upload starts. Success closes the dialog and
        // finishes the activity.
        lifecycleScope.launch {
            connectDialogBinding?.k?.setTextColor(getColor(R.color.colorPrimary))
        }
        lifecycleScope.launchAndCollect({
            viewModel.uploadDevice(
                snCode = device.sn,
                deviceName = device.deviceDefaultName,
                companyCode = "",
                uid = uid,
                pwd = password
            )
        }) {
            onSuccess = {
                connectDialog?.dismiss()
                finish()
            }
            onFailed = { _, _ -> connectDialog?.dismiss() }
            onError = { connectDialog?.dismiss() }
        }
    }

    private fun getProductData(device: BluetoothDevice) {
        lifecycleScope.launchAndCollect({ viewModel.getModeInfo(device.address) }) {
            onSuccess = { searchAdapter.notifyDataSetChanged() }
        }
    }

    /**
     * Built once. Because the dialog is not cancelable, only the close button or code can dismiss
     * it.
     */
    private fun initConnectDialog() {
        val viewBinding = PlayerControlsBinding.inflate(layoutInflater, null, false)
        LanguageRepository.composeText(viewBinding.m, this, R.string.connect_pairing)
        LanguageRepository.composeText(viewBinding.l, this, R.string.device_pairing)
        LanguageRepository.composeText(viewBinding.h, this, R.string.device_pairing_successful)
        LanguageRepository.composeText(viewBinding.i, this, R.string.device_pairing_failure)
        LanguageRepository.composeText(viewBinding.n, this, R.string.activate)
        LanguageRepository.composeText(viewBinding.k, this, R.string.device_register)
        viewBinding.b.withTagId(100L).setClickListener {
            connectDialog?.dismiss()
            // This message is what connectJob's catch block matches to disconnect the device.
            connectJob?.cancel("remove device")
        }
        val dialog = CustomDialog(this, viewBinding.root, R.style.Theme_AppCompat_Dialog)
        dialog.setCancelable(false)
        // Every dismissal resets the progress to 0% and restores the step icons and colors, so a
        // later attempt starts from the initial look.
        dialog.setOnDismissListener {
            with(viewBinding) {
                b.visibility = View.VISIBLE
                g.progress = 0
                j.text = "0%"
                h.setTextColor(getColor(R.color.colorPrimary))
                c.setImageResource(R.drawable.ic_dialog_blank)
                i.setTextColor(getColor(R.color.colorTextSecondary))
                d.setImageResource(R.drawable.ic_dialog_blank)
                n.setTextColor(getColor(R.color.colorTextSecondary))
                f.setImageResource(R.drawable.ic_dialog_blank)
                k.setTextColor(getColor(R.color.colorTextSecondary))
                e.setImageResource(R.drawable.ic_dialog_blank)
            }
        }
        connectDialog = dialog
        connectDialogBinding = viewBinding
    }

}
