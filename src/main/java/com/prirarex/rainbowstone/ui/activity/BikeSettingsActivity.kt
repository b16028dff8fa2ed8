/*
 * Shows a bike's device data points as a sectioned list and turns user actions on them into
 * view-model commands or a Bluetooth pairing flow. When the activity is created, initView wires up
 * the list and its listener. initData then collects the selected device's data-point list, drops
 * excluded ids, groups the rest into up to three sections and submits them to the adapter.
 * Switching smart mode off needs a bonded device: if the address is not bonded, a pairing tip
 * sheet leads to devicePair, whose bonding success then disables smart mode. A single bottom-sheet
 * dialog is shared by the enum picker and the pairing tip, and each one replaces the other's
 * content. A BLE search starts on every resume and is stopped just before pairing.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.companion.AssociationRequest
import android.companion.BluetoothDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.BaseListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.DeviceDpEnumBean
import com.prirarex.rainbowstone.ktx.addOneToHexGroups
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.adapter.DeviceSectionAdapter
import com.prirarex.rainbowstone.ui.adapter.DialogBottomSheetAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.prirarex.rainbowstone.databinding.DialogBottomListSheetBinding
import app.ui.binding.ListTitleBinding
import app.ui.binding.ToolbarRowBinding
import app.device.DeviceDpBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.RcLog
import repository.DevicesRepository
import repository.LanguageRepository
import app.viewmodel.DeviceSettingsController

/**
 * Hilt injects the annotated fields during super.onCreate, so gson can be used from initView
 * onward.
 */
@AndroidEntryPoint
class BikeSettingsActivity : Hilt_BikeSettingsActivity() {

    @Inject
    lateinit var gson: Gson

    private lateinit var bluetoothReceiver: BroadcastReceiver

    /**
     * The first access inflates the layout and also installs it as the content view, so the first
     * read of binding (in initView) is what puts the screen on display.
     */
    private val binding: ListTitleBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListTitleBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // 适配器
    private val adapter: DeviceSectionAdapter by lazy { DeviceSectionAdapter(this) }

    /**
     * This is scoped to this activity, so the adapter listener, the pairing callbacks and the
     * dialogs all drive the same controller instance.
     */
    private val viewModel: DeviceSettingsController by viewModels()

    /**
     * This one dialog hosts both the enum picker and the pairing tip, and whichever setContentView
     * call ran last decides what it shows.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(this, R.style.BottomSheetDialog) }

    // 蓝牙配对引导对话框
    private val pairTipBinding: ToolbarRowBinding by lazy { ToolbarRowBinding.inflate(layoutInflater, null, false) }
    /**
     * This is inflated once and reused, and showBottomEnumDialog gives it a new adapter and click
     * listener each time it opens.
     */
    private val enumBinding: DialogBottomListSheetBinding by lazy { DialogBottomListSheetBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * CompanionDeviceManager exists only from API 26, so on older devices this is null and
     * devicePair falls back to direct bonding by address. NONE mode skips locking around the first
     * initialization.
     */
    private val companionDeviceManager: CompanionDeviceManager? by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(CompanionDeviceManager::class.java)
        } else {
            null
        }
    }

    /**
     * This is registered as a property initializer, so registration happens before the activity is
     * started, as the result API requires. It receives the result of the companion-device chooser
     * launched in onDeviceFound.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent or missing EXTRA_DEVICE ends the callback with no loading
            // shown and no message.
            val data: Intent = result.data ?: return@registerForActivityResult
            val device = data.getParcelableExtra<BluetoothDevice>(
                CompanionDeviceManager.EXTRA_DEVICE
            ) ?: return@registerForActivityResult

            // Loading is shown and a bond is requested. On success the callback disables smart
            // mode, hides loading and cancels this job, which interrupts the delay below. If no
            // success arrives, loading is hidden after the 10 s wait.
            MainScope().launch {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // startObservingDevicePresence needs API 31, so on lower versions only the
                    // bond is attempted.
                    companionDeviceManager?.startObservingDevicePresence(device.address)
                }
                showLoading(getLanguageString(R.string.activity_bike_info_pairing))

                BleManager.createBond(this@BikeSettingsActivity, device) {
                    RcLog.i(
                        TAG,
                        "[createBond]success"
                    )
                    viewModel.disableSmartMode()
                    dismissAllLoading()
                    this@launch.cancel()
                }

                // This is a timeout of 10000 ms. The line after it runs only if the success
                // callback has not cancelled the job first.
                delay(10000L)

                dismissAllLoading()
            }
        }
    }

    // 不显示的设备DPID
    private val excludedDpIds = arrayListOf(
        DeviceDpId.LOCK.value,
        DeviceDpId.FORTIFY.value,
        DeviceDpId.SEARCH.value,
        DeviceDpId.SEAT_LOCK.value,
        DeviceDpId.DOOR_OPEN.value,
        DeviceDpId.DOOR_CLOSE.value,
        DeviceDpId.BATTERY_VOLTAGE.value,
        DeviceDpId.TOTAL_MILEAGE.value,
        DeviceDpId.BATTERY_POWER.value,
        DeviceDpId.ENDURANCE.value,
        DeviceDpId.BT_PAIR.value,
        DeviceDpId.BT_SOFTWARE_VERSION.value,
        DeviceDpId.BT_HARDWARE_VERSION.value,
        DeviceDpId.INTERNAL_MAP.value,
        DeviceDpId.PHYSICAL_EXAMINATION.value
    )

    /**
     * The bonding calls need Bluetooth permissions. The smart-mode path runs checkPermissionArray
     * with BleProtocol.permissions before it reaches this method.
     */
    @SuppressLint("MissingPermission")
    fun devicePair(macAddress: String) {
        RcLog.i(TAG, "[devicePair]macAddress:$macAddress")

        // There are three routes here. From API 26 with a manager, the system association chooser
        // is used. From API 26 without a manager, the device is bonded directly by address. Below
        // API 26, the device is also bonded directly, in the activity's lifecycleScope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The filter limits the association scan to the single given MAC address, and
            // setSingleDevice makes the chooser offer just that match.
            val deviceFilter: BluetoothDeviceFilter =
                BluetoothDeviceFilter.Builder()
                    .setAddress(macAddress)
                    .build()

            // The argument provided in setSingleDevice() determines whether a single
            // device name or a list of device names is presented to the user as
            // pairing options.
            val pairingRequest: AssociationRequest =
                AssociationRequest.Builder()
                    .addDeviceFilter(deviceFilter)
                    .setSingleDevice(true)
                    .build()

            // getSystemService may return null, so this falls back to the same direct-bond and 10
            // s timeout sequence used below API 26.
            if (companionDeviceManager == null) {
                MainScope().launch {
                    showLoading(getLanguageString(R.string.activity_bike_info_pairing))

                    BleManager.createBondByAddress(
                        this@BikeSettingsActivity,
                        macAddress
                    ) {
                        RcLog.i(
                            TAG,
                            "[createBond]success"
                        )
                        viewModel.disableSmartMode()
                        dismissAllLoading()
                        this@launch.cancel()
                    }

                    delay(10000L)

                    dismissAllLoading()
                }
            } else {
                // When the app tries to pair with the Bluetooth device, show the
                // appropriate pairing request dialog to the user.
                companionDeviceManager?.associate(
                    pairingRequest,
                    object : CompanionDeviceManager.Callback() {
                        // Called when a device is found. Launch the IntentSender so the user
                        // can select the device they want to pair with.
                        override fun onDeviceFound(chooserLauncher: IntentSender) {
                            RcLog.i(
                                TAG,
                                "[devicePair][onDeviceFound]"
                            )

                            // The chooser is started as an IntentSender, and the user's selection
                            // comes back through activityResultLauncher, which then does the
                            // bonding.
                            activityResultLauncher.launch(
                                IntentSenderRequest.Builder(chooserLauncher)
                                    .build()
                            )
                            // This hides the scanning indicator shown after associate once a match
                            // has been found.
                            dismissAllLoading()
                        }

                        // No device matched the filter, or the association failed, so scanning
                        // ends and the user is told no device was found.
                        override fun onFailure(error: CharSequence?) {
                            RcLog.i(
                                TAG,
                                "[devicePair][onFailure]error:$error"
                            )
                            dismissAllLoading()
                            showActivityToastOnMain(getLanguageString(R.string.activity_bike_settings_no_devices))
                        }
                    },
                    null
                )

                // associate returns before any device is found, so the scanning indicator goes up
                // after the request and comes down in one of the two callbacks.
                showLoading(getLanguageString(R.string.activity_bike_settings_scan_devices))
            }
        } else {
            lifecycleScope.launch {
                showLoading(getLanguageString(R.string.activity_bike_info_pairing))

                BleManager.createBondByAddress(
                    this@BikeSettingsActivity,
                    macAddress
                ) {
                    RcLog.i(
                        TAG,
                        "[createBond]success"
                    )
                    viewModel.disableSmartMode()
                    dismissAllLoading()
                    this@launch.cancel()
                }

                delay(10000L)

                dismissAllLoading()
            }
        }
    }

    /**
     * initView must run first: it sets the content view through the binding and attaches the
     * adapter before initData submits anything to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unassigned lateinit throws UninitializedPropertyAccessException, so
        // unregistering happens only if the receiver was set.
        if (!::bluetoothReceiver.isInitialized) {
            return
        }
        unregisterReceiver(bluetoothReceiver)
    }

    private fun initData() {
        // With CREATED as the target state, collection runs from creation until destruction, so
        // the list keeps updating while stopped. collectLatest drops a half-processed list when a
        // newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                DevicesRepository.selectedDeviceDpListFlow.collectLatest {
                    RcLog.i(
                        TAG,
                        "[collectSelectedDeviceDpList]deviceDpList:$it "
                    )

                    // An empty emission is ignored, so the sections already on screen stay as they
                    // are.
                    if (it.isEmpty()) {
                        return@collectLatest
                    }

                    // Example: input dpIds NFC_CARD_MANAGER, LOCK, SENSE_DISTANCE and
                    // MUTE_FORTIFY. LOCK is excluded, and the result is three sections:
                    // [NFC_CARD_MANAGER], [SENSE_DISTANCE] and [MUTE_FORTIFY]. A section with no
                    // items is left out, so a list holding only MUTE_FORTIFY gives one section.
                    val list = arrayListOf<List<DeviceDpBean>>()

                    val deviceDpListNfcManager = arrayListOf<DeviceDpBean>()
                    val deviceDpListNineAxisSensor = arrayListOf<DeviceDpBean>()
                    val deviceDpListOrdinary = arrayListOf<DeviceDpBean>()

                    // Sorting before grouping keeps the rows in each section in ascending dpId
                    // order.
                    it.sortedBy { sortedDeviceDp -> sortedDeviceDp.dpId }
                        .forEach { dp ->
                            if (excludedDpIds.contains(dp.dpId)) {
                                // 到达过滤条件，过滤掉
                                return@forEach
                            }

                            when (dp.dpId) {
                                DeviceDpId.NFC_CARD_MANAGER.value -> {
                                    deviceDpListNfcManager.add(dp)
                                }

                                DeviceDpId.OK_GO_SMART_MODE.value,
                                DeviceDpId.BINDING_STATUS.value,
                                DeviceDpId.SENSE_DISTANCE.value -> {
                                    deviceDpListNineAxisSensor.add(dp)
                                }

                                else -> deviceDpListOrdinary.add(dp)
                            }
                        }

                    if (deviceDpListNfcManager.isNotEmpty()) {
                        list.add(deviceDpListNfcManager)
                    }
                    if (deviceDpListNineAxisSensor.isNotEmpty()) {
                        list.add(deviceDpListNineAxisSensor)
                    }
                    if (deviceDpListOrdinary.isNotEmpty()) {
                        list.add(deviceDpListOrdinary)
                    }

                    // The adapter receives a list of sections, each of which is a list of data
                    // points, in the fixed order NFC, sensor, then ordinary.
                    adapter.submitList(list)
                }
            }
        }
    }

    private fun initView() {
        // The toolbar tap is routed through the back dispatcher, so any registered back callbacks
        // still apply.
        binding.title.appBar.withTagId(100L).setClickListener { onBackPressedDispatcher.onBackPressed() }

        LanguageRepository.setLanguageText(binding.title.appBarSubtitle, this, R.string.title_bike_settings)

        // 内容
        with(binding.list) {
            layoutManager = LinearLayoutManager(this@BikeSettingsActivity)
            // Change animations are turned off so that toggled rows redraw without a crossfade.
            // The cast that follows assumes the RecyclerView's default animator, which is a
            // SimpleItemAnimator.
            itemAnimator?.changeDuration = 0L

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The qualified name is needed because, inside with(binding.list), a bare adapter
            // would mean the RecyclerView's own property.
            adapter = this@BikeSettingsActivity.adapter

            // With nested scrolling disabled, the list does not pass scroll events to a scrolling
            // parent.
            this.isNestedScrollingEnabled = false
        }

        // 设置适配器item的click监听
        adapter.setOnSectionEventListener(object : DeviceSectionAdapter.OnSectionEventListener {
            // The work runs on Dispatchers.IO in a MainScope job, so each view-model call here is
            // made off the main thread, and the job is not tied to the activity lifecycle.
            override fun onCheckedChanged(deviceDpBean: DeviceDpBean, isChecked: Boolean) {
                MainScope().launch(Dispatchers.IO) {
                    when (deviceDpBean.dpId) {
                        // A BT_PAIR toggle is accepted and ignored.
                        DeviceDpId.BT_PAIR.value /*SDK设备上报蓝牙配对状态*/ -> {}

                        DeviceDpId.MUTE_FORTIFY.value /*静音设防*/ -> {
                            if (isChecked) {
                                viewModel.enableMuteFortify()
                            } else {
                                viewModel.disableMuteFortify()
                            }
                        }

                        DeviceDpId.OK_GO_SMART_MODE.value /*OK管智能模式*/ -> {
                            if (isChecked) {
                                // 打开
                                viewModel.enableSmartMode()
                            } else {
                                // Smart mode is switched off directly only if the transformed
                                // address is already bonded. Otherwise the pairing tip is shown,
                                // and a successful bond from devicePair then calls
                                // disableSmartMode.
                                checkPermissionArray(BleProtocol.permissions) {
                                    val macAddress = deviceDpBean.macAddress.addOneToHexGroups()
                                    if (BleManager.isBonded(this@BikeSettingsActivity, macAddress)) {
                                        viewModel.disableSmartMode()
                                    } else {
                                        showPairTipDialog(deviceDpBean.macAddress.addOneToHexGroups())
                                    }
                                }
                            }
                        }

                        DeviceDpId.AUTO_OPEN_LAMP.value /*自动开启车灯*/ -> {
                            if (isChecked) {
                                viewModel.enableAutoOpenLamp()
                            } else {
                                viewModel.disableAutoOpenLamp()
                            }
                        }
                    }
                }
            }

            // Only type values 2 and 7 are handled. Type 2 opens the enum picker from dpOptions,
            // type 7 opens NFC management for the NFC data point, and any other value does
            // nothing.
            override fun onLevelChanged(deviceDpBean: DeviceDpBean, type: Int) {
                when (type) {
                    2 -> {
                        try {
                            with(deviceDpBean) {
                                // dpOptions is parsed as a JSON array of enum entries. Malformed
                                // JSON raises a JsonParseException subtype, which is caught below,
                                // so no picker appears.
                                val options =
                                    gson.fromJson<List<DeviceDpEnumBean>>(
                                        dpOptions,
                                        object : TypeToken<List<DeviceDpEnumBean>>() {}.type
                                    )

                                // Each entry's name is replaced in place with its localized string
                                // before the list reaches the dialog adapter.
                                options.forEach {
                                    it.name = getLocalizedString(this@BikeSettingsActivity, it.name)
                                }

                                showBottomEnumDialog(options, dpId)
                            }
                        } catch (jsonParseException: JsonParseException) {
                            jsonParseException.printStackTrace()
                        }
                    }

                    7 -> {
                        if (deviceDpBean.dpId == DeviceDpId.NFC_CARD_MANAGER.value) {
                            // An offline device gets a toast and no navigation, since card
                            // management needs the device online.
                            if (!deviceDpBean.isOnline) {
                                showActivityToastOnMain(getLanguageString(R.string.devices_Online_false))
                                return
                            }
                            // runCatching swallows any exception from starting NFCManagerActivity,
                            // such as ActivityNotFoundException, so a failed launch does nothing.
                            runCatching {
                                Intent(
                                    this@BikeSettingsActivity,
                                    NFCManagerActivity::class.java
                                ).apply {
                                    startActivity(this)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 枚举 单选对话框弹出
     *
     * @param enumBeanList 枚举
     * @param dpId 设备DPID
     */
    private fun showBottomEnumDialog(enumBeanList: List<DeviceDpEnumBean>, dpId: Int) {

        // A new adapter and listener are set on every call. This replaces the previous picker's
        // items and its captured dpId, so earlier selections cannot reach the wrong data point.
        with(enumBinding) {

            mtvCancel.withTagId(100L).setClickListener { bottomSheetDialog.dismiss() }
            LanguageRepository.setLanguageText(mtvCancel, this@BikeSettingsActivity, R.string.text_cancel)

            val adapter = DialogBottomSheetAdapter()

            // 内容
            val linearLayoutManager = LinearLayoutManager(this@BikeSettingsActivity)
            rvSheet.layoutManager = linearLayoutManager
            rvSheet.adapter = adapter

            adapter.submitList(enumBeanList)

            adapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
                override fun onPositionSelected(position: Int) {
                    bottomSheetDialog.dismiss()

                    // The selected position indexes enumBeanList. TIMEOUT_AUTO_LOCK sends the raw
                    // value. SENSE_DISTANCE and BURGLAR_ALARM_SENSITIVITY look the value up in
                    // their protocol enums and send nothing if getBy returns null. Any other dpId
                    // only closes the dialog.
                    when (dpId) {
                        DeviceDpId.TIMEOUT_AUTO_LOCK.value -> {
                            viewModel.setAutoLockTimeout(
                                enumBeanList[position].value
                            )
                        }

                        DeviceDpId.SENSE_DISTANCE.value -> {
                            BleProtocol.SenseDistance.getBy(enumBeanList[position].value.toLong())
                                ?.let {
                                    viewModel.setSenseDistance(it)
                                }
                        }

                        DeviceDpId.BURGLAR_ALARM_SENSITIVITY.value -> {
                            BleProtocol.VibrationDetectionThreshold.getBy(enumBeanList[position].value)
                                ?.let {
                                    viewModel.setVibrationThreshold(it)
                                }
                        }
                    }
                }
            })

        }

        // This swaps in the picker content, replacing any pairing tip previously shown in the
        // shared dialog.
        bottomSheetDialog.setContentView(enumBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * 展示配对流程对话框
     */
    private fun showPairTipDialog(macAddress: String) {
        // Callers can be on the IO dispatcher, as onCheckedChanged is. The views are therefore built
        // on the main scope.
        MainScope().launch {
            with(pairTipBinding) {
                LanguageRepository.setLanguageText(primaryText, this@BikeSettingsActivity, R.string.text_complete)
                LanguageRepository.setLanguageText(secondaryText, this@BikeSettingsActivity, R.string.text_bluetooth_pairing)
                LanguageRepository.setLanguageText(labelText, this@BikeSettingsActivity, R.string.text_bluetooth_pairing_message)

                // The action button only closes the sheet, leaving smart mode unchanged, because
                // the toggle already sent no command.
                actionButton.withTagId(100L).setClickListener {
                    bottomSheetDialog.dismiss()
                }

                rowLayout.withTagId(100L).setClickListener {
                    bottomSheetDialog.dismiss()

                    // The BLE search is stopped before pairing begins. onResume starts it again
                    // the next time the activity resumes.
                    viewModel.stopBleSearch()
                    devicePair(macAddress)
                }

                LanguageRepository.setLanguageText(labelText, this@BikeSettingsActivity, R.string.activity_bike_settings_message)
                labelText.setTextColor(getColor(R.color.black))
            }

            bottomSheetDialog.setContentView(pairTipBinding.root)
            bottomSheetDialog.show()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including the return from the association chooser activity,
        // so the search is restarted after pairing attempts.
        viewModel.startBleSearch()
    }
}
