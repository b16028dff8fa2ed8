/*
 * Shows one bike's detail page and runs its removal. Three collectors started in onCreate keep the
 * shown DeviceBean in step with DevicesRepository.deviceFlow, collect version data, and wait for
 * hardware version, software version and serial number before querying OTA info. Removal goes
 * menu, confirm dialog, permission check, then either a server unbind straight away or, while the
 * phone still holds a bond, a visit to system Bluetooth settings where BondStateReceiver triggers
 * the unbind once the bond is gone. A successful unbind clears the companion association, NFC
 * cards and database row, then closes the page.
 */
package com.prirarex.rainbowstone.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.ktx.addOneToHexGroups
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import app.device.DeviceBean
import app.dbmodule.DatabaseModule
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader
import app.log.RcLog
import app.nfc.repository.NfcRepository
import app.viewmodel.BikeInfoViewModel
import app.viewmodel.DeviceViewModel
import com.prirarex.rainbowstone.databinding.ActivityBikeInfoBinding
import com.prirarex.rainbowstone.databinding.DialogBottomTwoItemSheetBinding
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import repository.ApiDeviceRepository
import repository.DevicesRepository
import repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 车辆详情页
 */
class BikeInfoActivity : BaseActivity() {
    /**
     * The first access inflates the layout and also calls setContentView. initView is the first to
     * touch binding, so the content view exists before any collector from initData writes to the
     * views.
     */
    val binding: ActivityBikeInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBikeInfoBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }
    /**
     * Shared by the bind dialog, the receiver itself, the back callback and onDestroy. Each of
     * them unregisters and then nulls it, so the same receiver is never unregistered twice, which
     * Android rejects with IllegalArgumentException.
     */
    private var bondStateReceiver: BroadcastReceiver? = null

    private val deviceViewModel: BikeInfoViewModel by viewModels()

    private val otaViewModel: DeviceViewModel by viewModels()
    internal val bindHelper: ApiDeviceRepository by lazy { ApiDeviceRepository() }
    /**
     * Null below API 26, so every use goes through a safe call. NONE is enough because it is only
     * read from main-thread code.
     */
    private val companionDeviceManager: CompanionDeviceManager? by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(CompanionDeviceManager::class.java)
        } else {
            null
        }
    }
    /**
     * Offered when the phone still has a bond with the device. Before registering a new
     * BondStateReceiver it drops any earlier one, so only one listens at a time, and then it opens
     * system Bluetooth settings, where the user can remove the pairing.
     */
    private fun showBindDevicesDialog(rid: Int) {
        val negativeStr = getStringRes(R.string.text_sixth)
        val bindStr = getStringRes(R.string.text_fifth)
        val toConnectStr = getStringRes(R.string.text_fourth)
        CenterConfirmDialog(
            this,
            positiveString = bindStr,
            message = negativeStr,
            exMessage = toConnectStr,
            cancelable = true,
            positiveCallback = {
                bondStateReceiver?.let {
                    unregisterReceiver(it)
                }
                bondStateReceiver = BondStateReceiver(this, rid)
                val filter = IntentFilter().apply {
                    // Same value as BluetoothDevice.ACTION_BOND_STATE_CHANGED, which
                    // BondStateReceiver matches on.
                    addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
                }
                registerReceiver(bondStateReceiver, filter)
                val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
                startActivity(intent)
            }
        ).show()
    }
    /**
     * Set by checkedDeviceLoader from the first non-null emission. Every removal step returns
     * early while it is null.
     */
    private var device: DeviceBean? = null
    /**
     * Entry point for the server unbind. The device's macAddress is passed as the serial number,
     * so the success callback later clears NFC cards and the database row by that same address.
     */
    fun unbindDevice(rid: Int) {
        device?.let { it1 ->
            requestDeviceUnbind(it1.macAddress, rid)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestDeviceUnbind(
        serialNumber: String,
        rid: Int
    ) {
        // Re-reads device, because this also runs later from the receiver, and the request is
        // built from this snapshot.
        val item = device ?: return
        lifecycleScope.launchAndCollect({
            // Only rid 1 sends unbindDevice = true; rid 2 sends false. shareUid is always empty
            // here, and the device is identified by its MAC address.
            otaViewModel.unbindDevice(
                shareUid = "",
                sn = item.macAddress,
                isOwner = rid == 1,
                isShared = item.isShared
            )
        }) {
            // mode carries rid through. For example, option 2 of the removal menu gives rid 1,
            // which makes both isOwner here and instrumentUnbind's flag true.
            onSuccess = UnBindSuccessCallback(
                activity = this@BikeInfoActivity,
                device = item,
                deviceMac = serialNumber,
                mode = rid
            )
            // onFailed gets a server error code, while onError gets a thrown exception; each shows
            // its own toast.
            onFailed = UnBindErrorCallback(activity = this@BikeInfoActivity)
            onError = UnBindErrorHandler(activity = this@BikeInfoActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Covers the case where the page closes while the user is still in Bluetooth settings and no
     * bond change has arrived.
     */
    override fun onDestroy() {
        bondStateReceiver?.let {
            unregisterReceiver(it)
        }
        bondStateReceiver = null
        super.onDestroy()
    }

    /**
     * Each block uses CREATED, so it runs from creation until destruction and keeps collecting
     * while the page is in the background. The three run independently, with no order between
     * them.
     */
    private fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                checkedDeviceLoader()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                InitDataCollector(this@BikeInfoActivity).collectVersion()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                otaInfoLoader()
            }
        }
    }

    /**
     * Built once and reused each time the removal menu opens; showRemoveDeviceDialog sets its
     * content and listeners again on every call.
     */
    private val bottomSheetDialog by lazy {
        BottomSheetDialog(this@BikeInfoActivity, R.style.SheetDialog)
    }
    private val removeDeviceBinding by lazy {
        DialogBottomTwoItemSheetBinding.inflate(
            LayoutInflater.from(this@BikeInfoActivity), null, false
        )
    }

    private fun initView() {
        // Back must also drop the bond receiver, because finishing is not enough if onDestroy is
        // delayed. The title-bar back button goes through this same callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                bondStateReceiver?.let {
                    unregisterReceiver(it)
                }
                bondStateReceiver = null
                finish()
            }
        })
        //标题栏
        binding.title.clBack.withTagId(100L)
            .setClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        LanguageRepository.composeText(binding.title.mtvTitle, this, R.string.dialog_message)
        //修改设备信息
        binding.mcBikeInfo.withTagId(100L)
            .setClickListener {
                // runCatching discards any exception thrown by startActivity, so a failed launch
                // leaves the page unchanged without any message.
                kotlin.runCatching {
                    val intent = Intent(this@BikeInfoActivity, ModifyDeviceInfoActivity::class.java)
                    startActivity(intent)
                }
            }
        //设备信息
        binding.clDeviceInfo.withTagId(100L).setClickListener {
            kotlin.runCatching {
                val intent = Intent(this@BikeInfoActivity, DeviceInfoActivity::class.java)
                startActivity(intent)
            }
        }
        //共享用户
        binding.clShareDevice.withTagId(100L).setClickListener {
            kotlin.runCatching {
                val intent = Intent(this@BikeInfoActivity, BikeSharedListActivity::class.java)
                startActivity(intent)
            }
        }

        //移除设备
        binding.mcRemoveDevice.withTagId(100L).setClickListener {
            showRemoveDeviceDialog()
        }
        //固件OTA升级
        binding.clDeviceUpgrade.withTagId(100L).setClickListener {
            kotlin.runCatching {
                val intent = Intent(this@BikeInfoActivity, DeviceVersionActivity::class.java)
                startActivity(intent)
            }
        }
        //设备信息
        LanguageRepository.composeText(binding.label(R.id.title_device_info), this, R.string.text_first)
        //共享设备
        LanguageRepository.composeText(binding.label(R.id.text_share_device), this, R.string.text_third)
        //帮助与反馈
        LanguageRepository.composeText(binding.label(R.id.text_help_feedback), this, R.string.item_group_title_bind)
        //设备升级
        LanguageRepository.composeText(binding.label(R.id.title_device_upgrade), this, R.string.text_second)
        //OTA
        LanguageRepository.composeText(binding.label(R.id.activity_bike_info_ota_text), this, R.string.text_seventh)
        //移除设备
        LanguageRepository.composeText(binding.label(R.id.text_remove_device), this, R.string.text_eighth)
    }

    /**
     * Final confirmation before removal. rid is passed on unchanged to checkBleAndBind.
     */
    private fun showUnbindConfirmDialog(serialNumber: String, rid: Int) {
        val message = getStringRes(R.string.text_ninth, serialNumber)
        CenterConfirmDialog(
            this,
            message = message,
            positiveCallback = {
                checkBleAndBind(rid)
            }
        ).show()
    }

    /**
     * The outer launch on IO only starts the work. The request and its callbacks run under
     * lifecycleScope, so they are cancelled with the activity.
     */
    fun queryOtaInfo(item: OtaRequestInfo) {
        MainScope().launch(Dispatchers.IO) {
            lifecycleScope.launchAndCollect(requestBlock = {
                QueryOtaInfoRequest(activity = this@BikeInfoActivity, info = item)()
            }, listenerBuilder = {
                OtaResultBinder(activity = this@BikeInfoActivity).bindCallbacks(this)
            })
        }
    }

    /**
     * Runs only once the BLE permissions from BleProtocol are granted. The bond check uses the
     * address after addOneToHexGroups, not the raw macAddress: bonded leads to the settings
     * dialog, not bonded unbinds at once.
     */
    private fun checkBleAndBind(rid: Int) {
        val item = device ?: return
        checkMultiPermissions(
            permissions = BleProtocol.requiredPermissions(),
            granted = {
                val isBonded =
                    BleManager.isBonded(this, addOneToHexGroups(item.macAddress))
                if (isBonded) {
                    showBindDevicesDialog(rid)
                } else {
                    unbindDevice(rid)
                }
            }
        )
    }
    /**
     * Decides the removal path. A shared device skips both the online check and the menu and goes
     * straight in with rid 1. An owned device must be online, otherwise only a toast appears. An
     * online owned device gets the two-option sheet: option 1 maps to rid 2 and option 2 to rid 1.
     */
    private fun showRemoveDeviceDialog() {
        val itemView = device
        if (itemView == null) {
            return
        }
        // a shared device is removed directly
        if (itemView.isShared) {
            checkBleAndBind(rid = 1)
            return
        }
        if (device?.isOnline != true) {
            showActivityToastOnMain(
                context = this@BikeInfoActivity,
                message = getStringRes(R.string.dialog_title)
            )
            return
        }
        // Texts and listeners are applied on every opening because the sheet binding is reused.
        LanguageRepository.composeText(
            removeDeviceBinding.mtvCancel, this@BikeInfoActivity,
            R.string.text_tenth
        )
        LanguageRepository.composeText(
            removeDeviceBinding.mtvOption1, this@BikeInfoActivity, R.string.text_eleventh
        )
        LanguageRepository.composeText(
            removeDeviceBinding.mtvOption2, this@BikeInfoActivity, R.string.text_twelfth
        )
        removeDeviceBinding.mtvCancel.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
        }
        removeDeviceBinding.mtvOption1.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
            showUnbindConfirmDialog(getStringRes(R.string.text_eleventh), rid = 2)
        }
        removeDeviceBinding.mtvOption2.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
            showUnbindConfirmDialog(getStringRes(R.string.text_twelfth), rid = 1)
        }
        bottomSheetDialog.setContentView(removeDeviceBinding.root)
        bottomSheetDialog.show()
    }

    // The labels of activity_bike_info that ActivityBikeInfoBinding has no field for
    private fun ActivityBikeInfoBinding.label(id: Int): TextView = root.findViewById<TextView>(id)!!

    /**
     * Each first() suspends until its flow yields a non-null value. The waits happen in order,
     * hardware, then software, then serial number, and the query is sent once, after all three are
     * known.
     */
    private suspend fun otaInfoLoader() {
        val hw = DevicesRepository.instance.btHardwareVersionFlow.filterNotNull().first()
        RcLog.logDebug(TAG,"[initData]hw:$hw ")
        val sw = DevicesRepository.instance.btSoftwareVersionFlow.filterNotNull().first()
        RcLog.logDebug(TAG,"[initData]sw:$sw ")
        val address = DevicesRepository.instance.serialNumberFlow.filterNotNull().first()
        RcLog.logDebug(TAG,"[initData]address:$address ")
        // Arguments in order: hw, the literal "bluetooth", an empty string, the serial number, sw.
        queryOtaInfo(OtaRequestInfo(hw, "bluetooth", "", address, sw))
    }

    /**
     * collectLatest drops work for an emission when a newer one arrives. Null emissions are
     * ignored, and later emissions with the same macAddress replace device and refresh the name,
     * icon and share row.
     */
    private suspend fun checkedDeviceLoader() {
        DevicesRepository.instance.deviceFlow.collectLatest { device ->
            RcLog.logDebug(TAG, "[collectCheckedDevice] checkedDevice:$device")
            if (device == null) return@collectLatest
            // 已展示的设备被切换为其它设备时关闭页面
            if (this.device != null && this.device?.macAddress != device.macAddress) {
                // The page stays bound to the first device it showed. A different macAddress
                // closes it instead of switching.
                finish()
                return@collectLatest
            }
            this.device = device
            binding.apply {
                mtvDeviceName.text = device.deviceName
                // The icon is looked up by macAddress.
                ImageLoader.getInstance().loadImage(ivDeviceIcon, device.macAddress)
                // Shared devices hide the share row, and owned devices show it again on every
                // emission.
                clShareDevice.visibility = if (device.isShared) View.GONE else View.VISIBLE
            }
        }
    }

    // ============ 内部类 ============

    /**
     * 解绑
     */
    inner class UnBindSuccessCallback(
        private val activity: BikeInfoActivity,
        private val mode: Int,
        private val device: DeviceBean,
        private val deviceMac: String
    ) : (Boolean?) -> Unit {
        /**
         * Runs after the server accepts the unbind. It shows a loading state, tells the view model
         * whether this was the rid 1 path, removes the companion link in a way that depends on API
         * level, waits one second, clears local NFC cards and the database row for deviceMac, and
         * finishes the activity. Each platform branch catches and logs its own failure, so the
         * local cleanup still runs if the platform call throws.
         */
        override fun invoke(it: Boolean?) {
            activity.run{
                RcLog.logDebug(TAG, "[deviceUnBind]onSuccess: $it")
                MainScope().launch {
                    showLoading(getStringRes(R.string.getting_data))
                    activity.deviceViewModel.instrumentUnbind(mode == 1)
                    //移除系统绑定关系
                    val classicAddress = this@UnBindSuccessCallback.device.macAddress.addOneToHexGroups()
                    RcLog.logDebug(TAG, "[deviceUnBind]Classic Address: $classicAddress")
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            // Android 13+ : 通过 disassociate(associationId) 移除本应用中该设备的配对
                            runCatching {
                               // Only an association whose address matches classicAddress,
                               // ignoring case, is removed. If none matches, nothing is
                               // disassociated and the flow still goes on.
                               companionDeviceManager?.let { manager ->
                                    val associationInfo = manager.getMyAssociations().firstOrNull { a ->
                                        a.deviceMacAddress?.toString().equals(classicAddress, ignoreCase = true)
                                    }
                                    if (associationInfo != null) {
                                        manager.stopObservingDevicePresence(this@UnBindSuccessCallback.device.macAddress.addOneToHexGroups())
                                        manager.disassociate(associationInfo.id)
                                    }
                                }
                            }.onFailure { e ->
                                RcLog.logWarnWithThrowable(TAG, "[deviceUnBind]", e)
                            }
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                            // Android 12/12L (S/S_V2) : API31-32 不支持 disassociate(associationId)，按地址移除配对
                            runCatching {
                                companionDeviceManager?.let { manager ->
                                    manager.stopObservingDevicePresence(classicAddress)
                                    manager.disassociate(classicAddress)
                                }
                            }.onFailure { t ->
                                RcLog.logWarnWithThrowable(TAG, "[deviceUnBind]", t)
                            }
                        }

                        // API 26 to 30 offer only address-based disassociate, with no presence
                        // observation to stop.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            runCatching {
                                //按地址移除系统绑定关系
                                companionDeviceManager?.disassociate(this@UnBindSuccessCallback.device.macAddress.addOneToHexGroups())
                            }.onFailure { t ->
                                RcLog.logWarnWithThrowable(TAG, "[deviceUnBind]", t)
                            }
                        }
                        // < API26：无 CompanionDeviceManager，不做处理
                        else -> Unit
                    }
                    //移除本地绑定信息
                    delay(1_000)

                    // deviceMac is the macAddress that unbindDevice passed in, so these clean-ups
                    // key on the same value as the server request.
                    NfcRepository.clearLocalCards(deviceMac)
                    //更新数据库
                    DatabaseModule.removeDevice(deviceMac)

                    activity.dismissAllLoading()
                    finish()
                }
            }
        }

    }

    class UnBindErrorCallback(
        private val activity: BikeInfoActivity
    ) : (Int?, String?) -> Unit {
        /**
         * The code is turned into user-facing text by HttpErrorCode.transform; a null code is
         * passed through unchanged.
         */
        override fun invoke(errorCode: Int?, errorMsg: String?) {
            RcLog.logDebug(activity.TAG, "deviceUnBind errorCode: $errorCode errorMsg: $errorMsg")
            showActivityToastOnMain(activity, HttpErrorCode.transform(errorCode))
        }
    }

    class UnBindErrorHandler(
        private val activity: BikeInfoActivity
    ) : (Throwable) -> Unit {
        /**
         * A Throwable with a null message is only logged; no toast is shown.
         */
        override fun invoke(it: Throwable) {
            RcLog.logDebug(activity.TAG, "deviceUnBind onError: ${it.message}")
            it.message?.let {
                showActivityToastOnMain(activity, it)
            }
        }
    }

    /**
     * Registered only from the bind dialog and waits for the user to remove the pairing in system
     * settings. mode is the rid chosen in the removal flow and is passed to unbindDevice.
     */
    class BondStateReceiver(
        private val activity: BikeInfoActivity,
        private val mode: Int
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            RcLog.logDebug(activity.TAG, "[onReceive]action:${intent.action} ")
            when (intent.action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    RcLog.logDebug(activity.TAG, "[onReceive]device:$device")
                    val deviceAddress = device?.address
                    val checkedMac = activity.device?.macAddress?.addOneToHexGroups()
                    // Broadcasts for other devices are ignored, and the receiver stays registered
                    // for the next one.
                    if (deviceAddress != checkedMac) {
                        RcLog.logDebug(activity.TAG, "[onReceive]returned: address mismatch")
                        return
                    }
                    // If the extra is missing, the default BOND_NONE counts as unbonded.
                    val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                    RcLog.logDebug(activity.TAG, "[onReceive]bondState:$state")

                    // BOND_BONDING and BOND_BONDED are ignored. Only a drop to BOND_NONE starts
                    // the unbind, and the receiver then removes itself and clears the shared
                    // field, so the later onDestroy or back does not unregister it again.
                    if (state == BluetoothDevice.BOND_NONE) {
                        activity.unbindDevice(mode)
                        activity.unregisterReceiver(this)
                        activity.bondStateReceiver = null
                    }
                }
            }
        }
    }
}
