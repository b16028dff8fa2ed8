package com.prirarex.rainbowstone.ui.activity

import android.annotation.SuppressLint
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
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
import app.viewmodel.BikeInfoViewModel
import app.viewmodel.DeviceViewModel
import app.ui.binding.HomeContentBinding
import app.ui.binding.ThreeTextBinding
import repository.ApiDeviceRepository
import repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BikeInfoActivity : BaseActivity() {
    /**
     * First access inflates the layout and calls setContentView. initView touches binding in
     * onCreate before anything else needs the views.
     */
    private val binding: HomeContentBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeContentBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }
    private var bondStateReceiver: BroadcastReceiver? = null

    private val deviceViewModel: BikeInfoViewModel by viewModels()

    private val otaViewModel: DeviceViewModel by viewModels()
    private val bindHelper: ApiDeviceRepository by lazy { ApiDeviceRepository() }
    /**
     * CompanionDeviceManager exists only from API 26 (O); below that this is null.
     */
    private val companionDeviceManager: CompanionDeviceManager? by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(CompanionDeviceManager::class.java)
        } else {
            null
        }
    }
    private fun showBindDevicesDialog(rid: Int) {
        val negativeStr = getStringRes(R.string.text_sixth)
        val bindStr = getStringRes(R.string.text_fifth)
        val toConnectStr = getStringRes(R.string.text_fourth)
        CenterConfirmDialog(
            activity = this,
            positiveText = bindStr,
            title = negativeStr,
            message = toConnectStr,
            cancelable = true,
            positiveCallback = {
                bondStateReceiver?.let {
                    // Drops any earlier receiver before creating a new one, so at most one
                    // bond-state receiver is registered at a time.
                    unregisterReceiver(it)
                }
                bondStateReceiver = BondStateReceiver(this, rid)
                val filter = IntentFilter().apply {
                    // Listens for bond-state changes while the user is in the system Bluetooth
                    // settings. The receiver gets the same rid that was chosen for the unbind.
                    addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
                }
                registerReceiver(bondStateReceiver, filter)
                val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
                startActivity(intent)
            }
        ).show()
    }
    private var device: DeviceBean? = null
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
        // Returns without a request when no device is loaded.
        val item = device ?: return
        lifecycleScope.launchAndCollect({
            // Only rid 1 sends unbindDevice = true; rid 2 sends false. deviceId is always empty
            // here, and the device is identified by its MAC address.
            otaViewModel.updateDeviceState(
                deviceId = "",
                deviceMacAddress = item.macAddress,
                unbindDevice = rid == 1,
                shareDevice = item.isShared
            )
        }) {
            onSuccess = {
                UnBindSuccessCallback(
                    context = this@BikeInfoActivity,
                    itemView = item,
                    serialNumber = serialNumber,
                    rid = rid
                )
            }
            onFailed = {
                UnBindErrorCallback(context = this@BikeInfoActivity)
            }
            onError = {
                UnBindErrorHandler(context = this@BikeInfoActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because it is where the content view gets set, through the lazy
        // binding.
        initView()
        initData()
    }

    override fun onDestroy() {
        // Covers exits that skip the back callback. The field is null here if the back callback
        // already unregistered the receiver.
        bondStateReceiver?.let {
            unregisterReceiver(it)
        }
        bondStateReceiver = null
        super.onDestroy()
    }

    private fun initData() {
        lifecycleScope.launch {
            // Each loader starts once the activity reaches CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                CheckedDeviceLoader(this@BikeInfoActivity)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                BikeInfoActivityStateLoader(context = this@BikeInfoActivity)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                OtaInfoLoader(context = this@BikeInfoActivity)
            }
        }
    }

    private val bottomSheetDialog by lazy {
        BottomSheetDialog(this@BikeInfoActivity, R.style.SheetDialog)
    }
    private val removeDeviceBinding by lazy {
        ThreeTextBinding.inflate(
            LayoutInflater.from(this@BikeInfoActivity), null, false
        )
    }

    private fun initView() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clearing the field after unregistering keeps onDestroy from unregistering the
                // same receiver again, which would throw IllegalArgumentException.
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
                // runCatching swallows any failure to start the screen, so the tap then does
                // nothing.
                kotlin.runCatching {
                    val intent = Intent(this, ModifyDeviceInfoActivity::class.java)
                    startActivity(intent)
                }
            }
        //设备信息
        binding.clDeviceInfo.withTagId(100L).setClickListener {
            kotlin.runCatching {
                val intent = Intent(this, DeviceInfoActivity::class.java)
                startActivity(intent)
            }
        }
        //共享用户
        binding.clShareDevice.withTagId(100L).setClickListener {
            kotlin.runCatching {
                val intent = Intent(this, BikeSharedListActivity::class.java)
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
                val intent = Intent(this, DeviceVersionActivity::class.java)
                startActivity(intent)
            }
        }
        //设备信息
        LanguageRepository.composeText(binding.titleDeviceInfo, this, R.string.text_first)
        //共享设备
        LanguageRepository.composeText(binding.textShareDevice, this, R.string.text_third)
        //帮助与反馈
        LanguageRepository.composeText(binding.textHelpFeedback, this, R.string.item_group_title_bind)
        //设备升级
        LanguageRepository.composeText(binding.titleDeviceUpgrade, this, R.string.text_second)
        //OTA
        LanguageRepository.composeText(binding.activityBikeInfoOtaText, this, R.string.text_seventh)
        //移除设备
        LanguageRepository.composeText(binding.textRemoveDevice, this, R.string.text_eighth)
    }

    private fun showUnbindConfirmDialog(serialNumber: String, rid: Int) {
        val message = getStringRes(R.string.text_ninth, serialNumber)
        CenterConfirmDialog(
            activity = this,
            title = message,
            positiveCallback = {
                checkBleAndBind(rid)
            }
        ).show()
    }

    fun queryOtaInfo(item: OtaRequestInfo) {
        MainScope().launch(Dispatchers.IO) {
            lifecycleScope.launchAndCollect(flow = {
                OtaInfoQuery(context = this@BikeInfoActivity, item = item)
            }, collector = {
                OtaResultBinder(context = this@BikeInfoActivity)
            })
        }
    }

    /**
     * Bluetooth permissions must be granted first. A bonded device sends the user to system
     * settings, while an unbonded one is unbound straight away. Does nothing when no device is
     * loaded.
     */
    private fun checkBleAndBind(rid: Int) {
        val item = device ?: return
        checkMultiPermissions(
            permissions = BleProtocol.requiredPermissions(),
            successCallback = {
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
        // A null isOnline counts as offline, so a non-shared device must be reported online before
        // the options are shown.
        if (device?.isOnline != true) {
            showActivityToastOnMain(
                context = this@BikeInfoActivity,
                msg = getStringRes(R.string.dialog_title)
            )
            return
        }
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
        // The sheet and its views are created once and reused, so each call replaces the previous
        // click listeners.
        removeDeviceBinding.mtvCancel.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
        }
        removeDeviceBinding.mtvOption1.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
            // The first option maps to rid 2 and the second to rid 1. The confirm title reuses the
            // same text as the tapped option.
            showUnbindConfirmDialog(getStringRes(R.string.text_eleventh), rid = 2)
        }
        removeDeviceBinding.mtvOption2.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
            showUnbindConfirmDialog(getStringRes(R.string.text_twelfth), rid = 1)
        }
        bottomSheetDialog.setContentView(removeDeviceBinding.root)
        bottomSheetDialog.show()
    }
}
