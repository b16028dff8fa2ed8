package com.prirarex.rainbowstone.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.withResumed
import com.gyf.immersionbar.ImmersionBar
import com.prirarex.rainbowstone.R
import app.device.DeviceBean
import app.dbmodule.DatabaseModule
import app.imagecache.ImageLoader
import app.log.RcLog
import app.nfc.repository.NfcRepository
import app.ui.binding.HomeContentBinding
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.databinding.ActivityBikeInfoBinding
import com.prirarex.rainbowstone.ktx.addOneToHexGroups
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.repository.DeviceViewModel
import repository.DevicesRepository
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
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

    private val viewModel: DeviceViewModel by lazy { DeviceViewModel() }
    private lateinit var viewBinding: ActivityBikeInfoBinding
    private var checkedDevice: DeviceBean? = null
    private var companionDeviceManager: CompanionDeviceManager? = null
    private var hasNewVersion: Boolean? = null
    private var bondStateReceiver: BroadcastReceiver? = null
    override fun getClassName() = BikeInfoActivity::class.java.name

    override fun getBinding() = viewBinding
    override fun beforeInitView(savedInstanceState: Bundle?) {
        RcLog.logDebug(tag, "[beforeInitView]IN")
        super.beforeInitView(savedInstanceState)
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .titleBar(toolbarBackAndTitleRightImgBinding.toolbar)
            .init()
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The binding must be inflated before super.initView. getBinding returns this lateinit
        // field, which throws if it is read unassigned.
        viewBinding = ActivityBikeInfoBinding.inflate(layoutInflater)
        toolbarBackAndTitleRightImgBinding = include(binding.includeTitleBarBack).toolbarBackRightImgBind
        viewBinding.includeHome.rowThird.visibility = View.GONE
        viewBinding.includeHome.rowForth.visibility = View.GONE
        viewBinding.includeHome.rowFifth.visibility = View.VISIBLE
        viewBinding.includeHome.buttonFour.visibility = View.GONE
        viewBinding.includeHome.buttonFive.visibility = View.VISIBLE
        viewBinding.includeHome.buttonFour.visibility = View.GONE
        viewBinding.includeHome.buttonSix.visibility = View.GONE
        viewBinding.includeHome.buttonSeven.visibility = View.GONE
        viewBinding.includeHome.buttonEight.visibility = View.GONE
        super.initView(savedInstanceState)
        RcLog.logDebug(tag, "[collectCheckedDevice] end")
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        toolbarBackAndTitleRightImgBinding.apply {
            includeTitleBar.tvTitleBar.gone()
            ivMoreRight.visibleOrGone(false)
            ivMoreRight.setResOnClick(R.drawable.ic_ota, R.drawable.ic_ota_p) {
                downloadAndCheckFirmware()
            }
            // The icon and its surrounding layout both start the firmware check, so either tap
            // target works.
            includeTitleBar.ivMoreRightLl.setOnClickListener {
                downloadAndCheckFirmware()
            }
        }
        viewBinding.apply {
            includeHome.apply {
                rowSecond.setOnClickListener {
                    // Navigation does nothing until a device has been loaded. hasNewVersion may
                    // still be null when it is passed on.
                    checkedDevice?.let {
                        activityNavigator<OtaActivity>(it, hasNewVersion)
                    }
                }
                initButtonFive()
            }
            rowsContainer.setAlpha1(false)
            // The content starts invisible and fades in over 300 ms.
            scrollView.run {
                visibility = View.INVISIBLE
                fadeIn {
                    duration = 300L
                }
            }
        }
    }
    override fun loadData(savedInstanceState: Bundle?) {
        doOnMainScope {
            // These are two separate launches. The device collector never completes, so running
            // the OTA loader after it in the same coroutine would never reach it.
            activityDataScope.launch {
                checkedDeviceLoader()
            }
            activityDataScope.launch {
                otaInfoLoader()
            }
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered here only if BondStateReceiver has not already removed
        // itself.
        bondStateReceiver?.let { unregisterReceiver(it) }
        bondStateReceiver = null
        super.onDestroy()
    }

    //更新固件版本提示文字
    private suspend fun updateVersionText(hasNewVersion: Boolean?) = withResumed(VersionTextUpdater(this, hasNewVersion))
    /**
     * Each flow is awaited in turn for its first non-null value. The OTA query is sent only after
     * the hardware version, the software version and the status value have all arrived.
     */
    private suspend fun otaInfoLoader() = doOnMainScope{
        val hw = DevicesRepository.instance.btHardwareVersionFlow.filterNotNull().first()
        RcLog.logDebug(tag,"[initData]hw:$hw ")
        val sw = DevicesRepository.instance.btSoftwareVersionFlow.filterNotNull().first()
        RcLog.logDebug(tag,"[initData]sw:$sw ")
        val address = DevicesRepository.instance.deviceStatusFlow.filterNotNull().first()
        RcLog.logDebug(tag,"[initData]address:$address ")
        queryOtaInfo(OtaRequestInfo(hw, "bluetooth", "", address, sw))
    }

    private suspend fun checkedDeviceLoader() = doOnMainScope {
        DevicesRepository.instance.deviceFlow.collectLatest { device ->
            RcLog.logDebug(tag, "[collectCheckedDevice] checkedDevice:$device")
            // A null emission keeps the current screen as it is. collectLatest cancels work for an
            // older emission when a newer one arrives.
            if (device == null) return@collectLatest
            // 已展示的设备被切换为其它设备时关闭页面
            if (checkedDevice != null && checkedDevice?.macAddress != device.macAddress) {
                finish()
                return@collectLatest
            }
            // Only the first non-null device is stored. After that, any emission with a different
            // macAddress finishes the page instead of replacing it.
            checkedDevice = device
            viewBinding.apply {
                includeHome.apply {
                    textFirst.text = device.deviceName
                    ImageLoader.getInstance().loadImage(secondaryIcon, device.macAddress)
                    // Shared devices hide row five, and owned devices show it again on every
                    // emission.
                    if (device.isShared) {
                        rowFifth.gone()
                    }else{
                        rowFifth.visible()
                    }
                }
            }
        }
    }

    override fun onResume() {
        RcLog.logDebug(tag,"[onResume]")
        super.onResume()
    }

    override fun onPause() {
        RcLog.logDebug(tag,"[onPause]")
        super.onPause()
    }

    // ============ 内部类 ============

    /**
     * 版本文本更新的回调
     */
    private class VersionTextUpdater(
        private val activity: BikeInfoActivity,
        private val hasNewVersion: Boolean?
    ) : () -> Unit {
        private val binding: HomeContentBinding
            get() = activity.viewBinding.includeHome

        override fun invoke() = binding.textSecond.run {
            // For null, the text is cleared but the previous text colour is left unchanged.
            if (hasNewVersion == null) {
                text = ""
            } else if (hasNewVersion == true) {
                text = activity.getStringRes(R.string.has_new_version)
                setTextColor(activity.getColor(R.color.color_f44))
            } else {
                text = activity.getStringRes(R.string.now_is_new_version)
                setTextColor(activity.getColor(R.color.color_999))
            }
        }
    }

    /**
     * 解绑
     */
    inner class UnBindSuccessCallback(
        private val activity: BikeInfoActivity,
        private val mode: Int,
        private val device: DeviceBean,
        private val deviceMac: String
    ) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            activity.run{
                RcLog.logDebug(tag, "[deviceUnBind]onSuccess: $it")
                MainScope().launch {
                    showLoading(getStringRes(R.string.getting_data))
                    // Only mode 1 marks the view model as unbinding.
                    activity.viewModel.setUnbinding(mode == 1)
                    //移除系统绑定关系
                    val classicAddress = device.macAddress.addOneToHexGroups()
                    RcLog.logDebug(tag, "[deviceUnBind]Classic Address: $classicAddress")
                    // Branches are checked from the highest API level down. API 33+ removes by
                    // association id, API 31–32 removes by address and also stops presence
                    // observation, and API 26–30 only disassociates.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            // Android 13+ : 通过 disassociate(associationId) 移除本应用中该设备的配对
                            runCatching {
                               companionDeviceManager?.let { manager ->
                                    val associationInfo = manager.getMyAssociations().firstOrNull { a ->
                                        a.deviceMacAddress?.toString() == classicAddress
                                    }
                                    if (associationInfo != null) {
                                        manager.stopObservingDevicePresence(device.macAddress.addOneToHexGroups())
                                        manager.disassociate(associationInfo.id)
                                    }
                                }
                            }.onFailure { e ->
                                RcLog.logWarnWithThrowable(tag, "[deviceUnBind]", e)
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
                                RcLog.logWarnWithThrowable(tag, "[deviceUnBind]", t)
                            }
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            runCatching {
                                //按地址移除系统绑定关系
                                companionDeviceManager?.disassociate(device.macAddress.addOneToHexGroups())
                            }.onFailure { t ->
                                RcLog.logWarnWithThrowable(tag, "[deviceUnBind]", t)
                            }
                        }
                        // < API26：无 CompanionDeviceManager，不做处理
                        else -> Unit
                    }
                    //移除本地绑定信息
                    delay(1_000)

                    // Local cards are cleared before the device record is removed. The loading
                    // dialog is dismissed and the page is finished only after both steps.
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
        override fun invoke(errorCode: Int?, errorMsg: String?) {
            RcLog.logDebug(activity.tag, "deviceUnBind errorCode: $errorCode errorMsg: $errorMsg")
            showActivityToastOnMain(activity, HttpErrorCode.transform(errorCode))
        }
    }

    class UnBindErrorHandler(
        private val activity: BikeInfoActivity
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            RcLog.logDebug(activity.tag, "deviceUnBind onError: ${it.message}")
            // The toast is shown only when the throwable carries a message. The debug log above
            // records it either way.
            it.message?.let {
                showActivityToastOnMain(activity, it)
            }
        }
    }

    class BondStateReceiver(
        private val activity: BikeInfoActivity,
        private val mode: Int
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            RcLog.logDebug(activity.tag, "[onReceive]action:${intent.action} ")
            when (intent.action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    RcLog.logDebug(activity.tag, "[onReceive]device:$device")
                    val deviceAddress = device?.address
                    // The broadcast address is compared with the converted form of the stored mac,
                    // the same form used for the companion association lookups.
                    val checkedMac = activity.checkedDevice?.macAddress?.addOneToHexGroups()
                    if (deviceAddress != checkedMac) {
                        RcLog.logDebug(activity.tag, "[onReceive]returned: address mismatch")
                        return
                    }
                    // If the extra is missing, the default is BOND_NONE, so the event is treated
                    // as an unbind.
                    val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                    RcLog.logDebug(activity.tag, "[onReceive]bondState:$state")

                    if (state == BluetoothDevice.BOND_NONE) {
                        // This branch runs at most once. The receiver unregisters itself and
                        // clears the field, so onDestroy does not unregister it a second time. A
                        // second unregisterReceiver call would throw IllegalArgumentException.
                        activity.deviceUnBind(mode)
                        activity.unregisterReceiver(this)
                        activity.bondStateReceiver = null
                    }
                }
            }
        }
    }
}
