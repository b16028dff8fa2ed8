/*
 * Builds the home screen: a title row for the checked device, a list of home data rows with action
 * switches, a footer that asks the user to add a device, a full-width dialog of snapping device
 * cards for switching the checked device, and a bottom sheet of map apps. DevicesRepository flows
 * are collected under repeatOnLifecycle and written into the bindings and into shared fields such
 * as currentDevice, gpsBean and locked. User actions call the two activity-scoped view models
 * through launchAndCollect, and the result callbacks are handed to helper classes that take this
 * fragment. onCreateView must inflate both bindings before initView and observeFlows run, because
 * both read them, and onDestroyView cancels the stored collector jobs.
 */
package com.prirarex.rainbowstone.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.amap.api.location.AMapLocationClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.prirarex.rainbowstone.bean.CheckDevices
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ui.activity.BikeInfoActivity
import com.prirarex.bluetooth.BleManager
import com.prirarex.database.bean.CheckDevicesFlow
import com.prirarex.database.bean.DeviceDpId
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.GpsBean
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.ktx.clicks
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showFragmentToast
import com.prirarex.rainbowstone.ktx.startActivityOf
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.activity.AMapActivity
import com.prirarex.rainbowstone.ui.activity.AddDeviceActivity
import com.prirarex.rainbowstone.ui.adapter.DeviceCardAdapter
import com.prirarex.rainbowstone.ui.adapter.DialogBottomSheetMapAdapter
import com.prirarex.rainbowstone.ui.adapter.HomeDataAdapter
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import com.prirarex.rainbowstone.widgets.CenterZoomLayoutManager
import com.prirarex.rainbowstone.widgets.ItemSpacingDecoration
import app.device.DeviceBean
import app.device.DeviceDpBean
import app.log.RcLog
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.utils.MapUtils
import app.permission.TimeUtils
import app.viewmodel.DeviceViewModel
import app.viewmodel.MainViewModel
import app.ui.binding.CardListBinding
import app.ui.binding.ContentPageBinding
import app.ui.binding.DetailBinding2
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import repository.DevicesRepository
import repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dbmodule.DatabaseModule

class HomeFragment : Hilt_HomeFragment(R.layout.content_page) {

    /**
     * Assigned in onCreateView; the collectors and click handlers dereference it, so any access
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentPageBinding
    /**
     * Inflated without a parent and installed by initView as the content view of deviceDialog.
     */
    lateinit var swipeDialogBinding: DetailBinding2

    /**
     * Both view models are shared with the host activity; deviceViewModel is the MainViewModel
     * that sends device commands, and commandViewModel is the DeviceViewModel used for list,
     * status and menu queries.
     */
    val deviceViewModel: MainViewModel by activityViewModels()
    val commandViewModel: DeviceViewModel by activityViewModels()
    val homeAdapter: HomeDataAdapter by lazy { HomeDataAdapter(requireActivity()) }
    private val mapAdapter: DialogBottomSheetMapAdapter by lazy{
        DialogBottomSheetMapAdapter()
    }
    /**
     * Lazy because requireActivity only works once the fragment is attached; initView's first
     * access sets up its window and content.
     */
    private val deviceDialog: Dialog by lazy {
        Dialog(requireActivity(), R.style.UserDialog2)
    }
    val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext(), R.style.customActionSheetTheme)
    }
    /**
     * Built on first access from showBottomListSheet, which also installs it into
     * bottomSheetDialog; every later call reuses the same views and divider.
     */
    private val bottomListSheetBinding by lazy {
        //使用ViewBinding加载布局,得到根布局
        val binding = CardListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        //取消按钮
        binding.titleText.withTagId(100).setClickListener {
            bottomSheetDialog.dismiss()
        }
        LanguageRepository.bindText(binding.titleText, this@HomeFragment, R.string.text_cancel)
        //初始化RecyclerView
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mapAdapter
        //线条
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.common_divider_background, null
        )
        // The divider is added only when the drawable resolves, so a missing resource leaves the
        // list without separators instead of failing.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        bottomSheetDialog.setContentView(binding.root)
        binding
    }
    /**
     * Created eagerly; pickerScrollJob searches its currentList to turn a MAC into a card index.
     */
    var devicePickAdapter: DeviceCardAdapter = DeviceCardAdapter()
    /**
     * Assigned inside initView's swipeDialogBinding block; the card listener and the scroll
     * listener read it afterwards.
     */
    private lateinit var deviceListLinearLayoutManager: CenterZoomLayoutManager
    private val snapHelper by lazy { LinearSnapHelper() }

    /**
     * Written by currentDeviceJob, by observeSelectedDevice and by setCurrentDevice; read by the
     * title tap, getGps and getCommandStatus, so it holds whichever write came last.
     */
    var currentDevice: DeviceBean? = null
    /**
     * Lets observeSelectedDevice skip a repeated MAC; a null MAC never matches, so every null
     * emission passes through.
     */
    var selectedDeviceMac: String? = null
    /**
     * Filled asynchronously by getGps; the map sheet opens a map only when this is non-null at the
     * moment of the pick.
     */
    var gpsBean: GpsBean? = null
    @JvmField
    var gson: Gson? = null

    val TAG: String get() = className

    /**
     * Records the last lock switch value, and fortifying is refused while it is false.
     */
    var locked: Boolean = false
    var fortified: Boolean = false

    /**
     * Stored so that onDestroyView can cancel them; they run in the fragment's lifecycleScope,
     * which outlives the view.
     */
    private var footerVisibilityJob: Job? = null
    private var pickerScrollJob: Job? = null
    private var currentDeviceJob: Job? = null
    private var deviceDpListJob: Job? = null
    private var observeDeviceJob: Job? = null
    private var combinedDeviceListJob: Job? = null
    private var checkDevicesJob: Job? = null
    private var homeDataJob: Job? = null

    /**
     * 初始化视图
     */
    private fun initView() {
        //添加蓝牙按钮
        binding.footer.actionButton.withTagId(100).setClickListener {
            val context = this@HomeFragment.context
            // runCatching drops any exception from startActivity, and a detached fragment has a
            // null context, so nothing starts.
            runCatching {
                context?.let { it.startActivity(Intent(it, AddDeviceActivity::class.java)) }
            }
        }
        //设备列表
        binding.content.recyclerView.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
            (binding.content.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        binding.content.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.content.recyclerView.adapter = homeAdapter
        //设备信息
        binding.content.title.layoutSecond.clicks(100) {
            showDeviceDialog()
        }
        binding.content.title.layoutFirst.clicks(100) {
            currentDevice?.let { deviceSetting(it) }
        }
        // BikeInfoClickListener disables the row for 100 ms after each tap, so quick double taps
        // start one activity.
        binding.content.title.layoutThird.let { it.setOnClickListener(BikeInfoClickListener(it, 100, this)) }
        // Pull-to-refresh resyncs the cloud device list and refreshes the Bluetooth permission
        // state.
        binding.content.swipeRefresh.setOnRefreshListener {
            syncDeviceListFromIot()
            context?.let {
                BleManager.updateBluetoothPermission(it)
            }
        }
        homeAdapter.setOnItemClickListener(object : HomeDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, childPosition: Int) {
                // position indexes the adapter's current rows and childPosition indexes that row's
                // actions; a row with null or no actions ignores the tap.
                val classes = homeAdapter.currentList[position].homeActionBeans
                if (classes.isNullOrEmpty()) return
                val cls = classes[childPosition]
                // The map action needs at least one installed map app, and the list depends on
                // fortified. getGps starts before the sheet appears, so gpsBean may still be empty
                // or stale when the user picks.
                if (cls.actionClass == AMapActivity::class.java) {
                    val list = MapUtils.getMapApps(requireContext(), fortified)
                    if (list.isEmpty()) {
                        showFragmentToast(formatText(R.string.rescue_message))
                    } else {
                        getGps()
                        showBottomListSheet(list)
                    }
                } else {
                    startActivityOf(requireActivity(), cls.actionClass)
                }
            }
        })
        homeAdapter.setOnSwitchClickListener(object : HomeDataAdapter.OnSwitchClickListener {
            override fun onSwitchClick(item: HomeSwitchBean) {
                // For LOCK, a true switchValue sends unlockDevice and a false one sends
                // lockDevice; locked takes the same value before the command.
                if (item.switchId == DeviceDpId.LOCK.value) {
                    if (item.switchValue) {
                        locked = true
                        deviceViewModel.unlockDevice()
                    } else {
                        locked = false
                        deviceViewModel.lockDevice()
                    }
                } else if (item.switchId == DeviceDpId.DOOR_OPEN.value) {
                    deviceViewModel.openDoor()
                } else if (item.switchId == DeviceDpId.DOOR_CLOSE.value) {
                    deviceViewModel.closeDoor()
                } else if (item.switchId == DeviceDpId.FORTIFY.value) {
                    // A true fortify value disarms with no checks. Fortifying needs the device
                    // online and locked, otherwise a toast is shown and no command is sent.
                    if (item.switchValue) {
                        deviceViewModel.disarmDevice()
                    } else {
                        if (!item.isOnline) {
                            showFragmentToast(formatText(R.string.switch_not_click))
                            return
                        }
                        if (!locked) {
                            showFragmentToast(formatText(R.string.warning))
                            return
                        }
                        deviceViewModel.fortifyDevice()
                    }
                } else if (item.switchId == DeviceDpId.SEARCH.value) {
                    // Search is allowed only while the device is online.
                    if (!item.isOnline) {
                        showFragmentToast(formatText(R.string.switch_not_click))
                        return
                    }
                    deviceViewModel.searchCar()
                } else if (item.switchId == DeviceDpId.SEAT_LOCK.value) {
                    deviceViewModel.lockSeat()
                }
            }
        })
        //弹框
        swipeDialogBinding.apply {
            //添加设备按钮
            LanguageRepository.bindText(actionButton, this@HomeFragment, R.string.add_device_lower)
            devicePickAdapter.setOnCardEventListener(object : DeviceCardAdapter.OnCardEventListener {
                //左右滑动
                override fun onItemChecked(position: Int) {
                    RcLog.logDebug(
                        TAG, "[onSelectedChanged]position: " + position
                    )
                    // After scrolling to the card, a one-pixel scroll follows, so the list moves
                    // and onScrolled runs even when the target is already in view.
                    itemList.smoothScrollToPosition(position)
                    itemList.smoothScrollBy(1, 0)
                }

                //点击设备
                override fun onItemClick(item: DeviceCardAdapter.DeviceCardInfo, position: Int) {
                    RcLog.logDebug(
                        TAG, "[onItemPicked]item:" + item + ", checked:" + item.checked + " "
                    )
                    //当前选中设备
                    val first = deviceListLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (first != position) {
                        itemList.smoothScrollToPosition(position)
                        itemList.smoothScrollBy(1, 0)
                    } else {
                        //弹框切换选中设备
                        deviceViewModel.modifyCheckedDevice(item.address)
                        deviceDialog.dismiss()
                    }
                }
            })
            // Horizontal orientation (0 is RecyclerView.HORIZONTAL), not reversed.
            deviceListLinearLayoutManager = CenterZoomLayoutManager(requireContext(), 0, false)
            itemList.layoutManager = deviceListLinearLayoutManager
            //设备之间的间距
            itemList.addItemDecoration(ItemSpacingDecoration(150))
            itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The counter is 1-based: a leading card at index 2 shows "3". When no card is
                    // fully visible the call returns -1, the sum is 0, and the text is left as it
                    // was.
                    val first = deviceListLinearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1
                    RcLog.logDebug("test", "[onScrolled]position: $first")
                    if (first > 0) {
                        titleText.text = first.toString()
                    }
                }
            })
            itemList.setOnClickListener {
                RcLog.logDebug("test", "[OnClick]rvDeviceList")
                deviceDialog.dismiss()
            }
            deviceListLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
            //设备列表
            itemList.adapter = devicePickAdapter
            //实现居中对齐
            snapHelper.attachToRecyclerView(itemList)
            itemList.isNestedScrollingEnabled = false
            //弹框添加蓝牙设备按钮
            actionButton.withTagId(100).setClickListener {
                deviceDialog.dismiss()
                //添加蓝牙设备
                val context = requireContext()
                runCatching {
                    context.startActivity(Intent(context, AddDeviceActivity::class.java))
                }
            }
            // A tap on the dialog area outside the cards closes the dialog, as does a tap on the
            // list itself.
            contentLayout.withTagId(100).setClickListener {
                RcLog.logDebug("test", "[OnClick]clContent")
                deviceDialog.dismiss()
            }
            subtitleText.visibility = View.GONE
            //弹框占满整个屏幕
            val window = deviceDialog.window
            window?.decorView?.setPadding(0, 0, 0, 0)
            val attributes = window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = attributes
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            deviceDialog.setCanceledOnTouchOutside(true)
            deviceDialog.setContentView(root)
        }
        //底部信息
        binding.footer.apply {
            LanguageRepository.bindText(titleText, this@HomeFragment, me.jessyan.autosize.R.string.app_name)
            LanguageRepository.bindText(subtitleText, this@HomeFragment, R.string.blue_message)
            LanguageRepository.bindText(actionButton, this@HomeFragment, R.string.add_device_lower)
        }
    }

    /**
     * The collectors below run while the fragment is at least CREATED and restart if it drops
     * below that. The jobs are kept for onDestroyView, while the two RESUMED launches use the
     * view's scope.
     */
    private fun observeFlows() {
        combinedDeviceListJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                combinedDeviceListCollector(this@HomeFragment)
            }
        }
        footerVisibilityJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The footer shows for a null or empty list and hides as soon as any device
                // exists.
                DevicesRepository.deviceListFlow.collect { deviceList ->
                    binding.footer.root.visibility =
                        if (deviceList.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        pickerScrollJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Keeps the picker in step with the checked MAC; a MAC with no card yet (index -1)
                // is skipped.
                DevicesRepository.deviceMacFlow.collect { mac ->
                    val index = devicePickAdapter.currentList.indexOfFirst { it.address == mac }
                    if (index != -1) {
                        swipeDialogBinding.itemList.smoothScrollToPosition(index)
                    }
                }
            }
        }
        currentDeviceJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // This collector stores every emission, including null. observeDeviceFlow also
                // stores the device, but only non-null, changed values.
                DevicesRepository.deviceFlow.collect { device ->
                    currentDevice = device
                }
            }
        }
        deviceDpListJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                DeviceDpListObserver(this@HomeFragment)()
            }
        }
        observeDeviceJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeDeviceFlow(this@HomeFragment)
            }
        }
        checkDevicesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                //检查设备指令Flow
                DevicesRepository.checkDevicesFlow.filterNotNull().distinctUntilChanged()
                    .collect { pairResult ->
                        getCommandStatus(pairResult)
                    }
            }
        }
        homeDataJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                homeDataFlowCollector(this@HomeFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // With RESUMED, refresh requests are collected only while the page is in front, and
            // collection restarts on each resume; it ends with the view.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeFragmentRefreshCollector(this@HomeFragment)
            }
        }
        //获取安卓内测升级包版本号
        getVersionNumber()
    }

    /**
     * 获取android内测升级包版本号
     */
    private fun getVersionNumber() {
        // Each resume runs the version check again, and pausing cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                VersionNumberCoroutine(this@HomeFragment)()
            }
        }
    }

    /**
     * 更改设置
     */
    private fun deviceSetting(device: DeviceBean) {
        // An empty MAC posts nothing. A successful post resyncs the device list, which
        // postDeviceSetting avoids.
        if (device.macAddress.isEmpty()) return
        lifecycleScope.launchAndCollect({
            deviceViewModel.postDeviceDp(
                macAddress = device.macAddress, remark = device.bleSecretKey,
            )
        }) {
            onSuccess = {
                syncDeviceListFromIot()
            }
            onFailed = { _, _ ->
                showFragmentToast(formatText(R.string.token_failed_ff))
            }
            onError = {
                showFragmentToast(formatText(R.string.token_fall_f) + it)
            }
        }
    }

    /**
     * Runs once for each distinct check request. On success the model info is handled first, then
     * the menu list is fetched for currentDevice, which is not necessarily the device in
     * pairResult.
     */
    fun getCommandStatus(pairResult: CheckDevicesFlow) {
        lifecycleScope.launchAndCollect({
            commandViewModel.getCommandStatus(pairResult.macAddress, pairResult.pid)
        }) {
            onSuccess = {
                ModelInfoSuccessCallback(this@HomeFragment, pairResult)(it)
                //获取所有功能列表
                currentDevice?.let { device -> getEndpoint(device) }
            }
            onFailed = { _, _ ->
                showFragmentToast(formatText(R.string.sync_model_failure))
            }
        }
    }

    /**
     * 从dpList查找设备的DP点
     * @return DeviceDpBean?
     */
    fun findMatching(id: Int?, mac: String?, list: List<DeviceDpBean>): DeviceDpBean? {
        // A linear scan that returns the first entry matching both the dp id and the MAC; it
        // returns null when nothing matches or the list is empty.
        for (dpBean in list) {
            val dpId = dpBean.dpId
            if (id == dpId && mac == dpBean.macAddress) return dpBean
        }
        return null
    }

    private fun getEndpoint(device: DeviceBean) {
        val message = TimeUtils.currentTime() + "=========Int============" + device.pid
        println(message)
        lifecycleScope.launchAndCollect({
            // The menu list is keyed by the device's pid, and MenuCollector handles every outcome
            // for that device.
            commandViewModel.getMenuList(device.pid)
        }, MenuCollector(device, this))
    }

    /**
     * 获取GPS，优先使用上次定位记录值
     */
    private fun getGps() {
        // Runs on IO because it reads preferences; with no current device, no position is set.
        lifecycleScope.launch(Dispatchers.IO) {
            val device = currentDevice ?: return@launch
            //上次定位记录值
            val s = PreferenceStore.preferences.getString("devices_gps", "") as String
            val split = s.split(",")
            // The stored value is "longitude,latitude", so "120.1,30.2" gives longitude 120.1 and
            // latitude 30.2. A value that does not split into exactly two parts, such as the empty
            // default, falls through to fetchGps.
            if (split.size == 2) {
                // Stored as "longitude,latitude" (ModelInfoSuccessCallback).
                val latitude = split[1].toDouble()
                val longitude = split[0].toDouble()
                gpsBean = GpsBean(
                    longitude = longitude, latitude = latitude, sn = device.macAddress
                )
                return@launch
            }
            // A separate coroutine in lifecycleScope; only a success result replaces gpsBean.
            lifecycleScope.launchAndCollect({
                fetchGps(this@HomeFragment, device)
            }) {
                onSuccess = {
                    gpsBean = it
                }
            }
        }
    }

    /**
     * 观察选中车辆的变化
     */
    private fun observeSelectedDevice() {
        // Observed with the activity as owner, so the observer follows the activity's lifecycle
        // rather than this view's.
        DevicesRepository.deviceMacFlow.asLiveData().observe(requireActivity()) { mac: String? ->
            if (selectedDeviceMac?.equals(mac) == true) return@observe
            selectedDeviceMac = mac
            lifecycleScope.launch {
                // The bound device's details as stored in Room.
                val device = withContext(Dispatchers.IO) { mac?.let { DatabaseModule.database.deviceDao().getDeviceByMac(it) } }
                if (device != null && device.macAddress == mac) {
                    currentDevice = device
                    getEndpoint(device)
                }
            }
        }
    }

    /**
     * 从iot服务器同步设备list
     **/
    fun syncDeviceListFromIot() {
        // Success with a non-empty list goes to DeviceListSuccessCallback, and success with null
        // or an empty list does nothing in onSuccess. onDataEmpty shows the footer.
        RcLog.logDebug(TAG, "[syncDeviceListFromIot]")
        lifecycleScope.launchAndCollect({
            commandViewModel.getDeviceList()
        }) {
            onSuccess = { data ->
                if (!data.isNullOrEmpty()) {
                    DeviceListSuccessCallback(this@HomeFragment)(data)
                }
            }
            onFailed = DeviceListFailureCallback(this@HomeFragment)
            onError = DeviceListErrorCallback(this@HomeFragment)
            onDataEmpty = {
                binding.footer.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The position listener is replaced on every call, so a pick always indexes the mapList passed
     * most recently.
     */
    private fun showBottomListSheet(mapList: List<String>) {
        //获得实例
        bottomListSheetBinding.let {
            //设置数据
            mapAdapter.submitList(mapList)
            //接口回调
            mapAdapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
                override fun onPositionSelected(position: Int) {
                    //取消弹框
                    bottomSheetDialog.dismiss()
                    //更新隐私协议
                    AMapLocationClient.updatePrivacyShow(context, true, true)
                    AMapLocationClient.updatePrivacyAgree(context, true)
                    val item = gpsBean
                    if (item != null) {
                        MapUtils.openMap(
                            requireContext(), mapList[position], item
                        )
                    }
                }
            })
        }
        //显示
        bottomSheetDialog.show()
    }

    private fun showDeviceDialog() {
        // A dialog that is already showing is left as it is, so repeated title taps do nothing.
        if (deviceDialog.isShowing) return
        deviceDialog.show()
    }

    /**
     * The title and text are chosen by whether the locale language is "zh". pushType 4 passes an
     * empty negative label, and pushType 3 makes the dialog not cancelable. Confirm opens the
     * download address with ACTION_VIEW.
     */
    fun showUpgradeDialog(upgrade: UpgradeEntity) {
        CenterConfirmDialog(requireContext(), if (resources.configuration.locale.language == "zh") {
            upgrade.androidInternalTitle.replace("\\n'", "\n")
        } else {
            upgrade.androidInternalTitleEn.replace("\\n'", "\n")
        }, if (resources.configuration.locale.language == "zh") {
            upgrade.androidInternalContext.replace("\\n", "\n")
        } else {
            upgrade.androidInternalContextEn.replace("\\n'", "\n")
        }, negativeString = if (upgrade.pushType == 4){
            ""
        }else {
            formatText(R.string.cancel)
        }, positiveString = formatText(R.string.confirm), cancelable = upgrade.pushType != 3, positiveCallback = {
            requireContext().startActivity(
                Intent(
                    "android.intent.action.VIEW", Uri.parse(upgrade.androidInternalDownAddress)
                )
            )
        }).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Order matters: both bindings must exist before initView wires them and before
        // observeFlows starts collectors that write into them.
        binding = ContentPageBinding.inflate(inflater, container, false)
        swipeDialogBinding = DetailBinding2.inflate(LayoutInflater.from(requireContext()), null, false)
        initView()
        observeFlows()
        observeSelectedDevice()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled with the view so no collector writes into a destroyed binding. The two RESUMED
        // launches are not stored and end with the view's lifecycleScope.
        combinedDeviceListJob?.cancel()
        footerVisibilityJob?.cancel()
        pickerScrollJob?.cancel()
        currentDeviceJob?.cancel()
        deviceDpListJob?.cancel()
        observeDeviceJob?.cancel()
        checkDevicesJob?.cancel()
        homeDataJob?.cancel()
    }

    /**
     * Set current device.
     */
    @SuppressLint("SetTextI18n")
    @JvmName("showCurrentDevice") // the currentDevice property's setter has the JVM name setCurrentDevice
    private fun setCurrentDevice(device: DeviceBean?) {
        RcLog.logDebug(TAG, "[setCurrentDevice]${device ?: "null"}")
        val mainBinding = binding
        // The title row holds only the name; the layout has no manufacturer or model line.
        val deviceInfo = mainBinding.content.title
        // A null device or a blank name shows "--"; the device is stored either way.
        if (device == null || device.deviceName.isEmpty()) {
            deviceInfo.textView.text = "--"
        } else {
            deviceInfo.textView.text = device.deviceName
        }
        currentDevice = device
    }

    /**
     * Disables the view, opens the device dialog, and posts a runnable that enables it again after
     * delay ms; taps while it is disabled are dropped.
     */
    private class DebouncedClickListener(view: View, private val delay: Long, private val fragment: HomeFragment) :
        View.OnClickListener {
        private class ViewEnableRunnable(val _v: View) : Runnable {
            override fun run() {
                _v.isEnabled = true
            }
        }

        private val mView: View = view

        override fun onClick(v: View?) {
            mView.isEnabled = false
            fragment.showDeviceDialog()
            mView.postDelayed(ViewEnableRunnable(mView), delay)
        }
    }

    private class BikeInfoClickListener(view: View, private val delay: Long, private val fragment: HomeFragment) :
        View.OnClickListener {
        private val mView: View = view

        private class EnableViewRunnable(val _v: View) : Runnable {
            override fun run() {
                _v.isEnabled = true
            }
        }

        /**
         * Starts BikeInfoActivity; runCatching drops any launch failure, and the view is enabled
         * again after delay ms either way.
         */
        override fun onClick(v: View?) {
            mView.isEnabled = false
            val context = fragment.requireContext()
            runCatching {
                context.startActivity(Intent(context, BikeInfoActivity::class.java))
            }
            mView.postDelayed(EnableViewRunnable(mView), delay)
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun observeDeviceFlow(fragment: HomeFragment) {
        val distinctUntilReplay = DevicesRepository.deviceFlow
        distinctUntilReplay
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                RcLog.d(fragment.TAG, "[CheckedDevice]:$it ")
                val mainBinding = fragment.binding
                mainBinding.content.title.textView.text = it.deviceName
                val deviceRepo = DevicesRepository
                deviceRepo.selectedMacLiveData.value = it.macAddress
                fragment.lifecycleScope.emitToFlow(deviceRepo.checkDevicesChannel, CheckDevices(it.pid, it.macAddress, it.serialNumber))
                deviceRepo.mode = it.onlineType
                deviceRepo.lineType = it.deviceType
                deviceViewModel.loadHomeLists(fragment.requireActivity(), it.macAddress)
                postDeviceSetting(it)
                setCurrentDevice(it)
            }
    }

    /**
     * An empty list shows the footer and hides the content, and a non-empty list does the reverse.
     */
    private suspend fun observeDeviceListFlow(fragment: HomeFragment) {
        DevicesRepository.deviceListFlow
            .collect {
                RcLog.d(fragment.TAG, "[allDevicesLiveData]list:${it}")
                val mainBinding = fragment.binding
                if (it.isEmpty()) {
                    mainBinding.footer.root.visibility = View.VISIBLE
                    mainBinding.content.root.visibility = View.GONE
                } else {
                    mainBinding.footer.root.visibility = View.GONE
                    mainBinding.content.root.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Returns one card per device, in the same order. Each card takes the first mileage and
     * battery dp entry with that device's MAC; when no entry exists the value and unit stay null.
     * For example, a device with only a battery dp of 80 gets batteryLevel 80 and totalMileage
     * null.
     */
    fun mapDeviceItems(devices: List<DeviceBean>, deviceDps: List<DeviceDpBean>): List<DeviceCardAdapter.DeviceCardInfo> {
        return devices.map { device ->
            val mileage = deviceDps.firstOrNull { it.macAddress == device.macAddress && it.dpId == DeviceDpId.TOTAL_MILEAGE.value }
            val battery = deviceDps.firstOrNull { it.macAddress == device.macAddress && it.dpId == DeviceDpId.BATTERY_POWER.value }
            DeviceCardAdapter.DeviceCardInfo(
                address = device.macAddress,
                deviceName = device.deviceName,
                online = device.isOnline,
                onlineType = device.onlineType,
                checked = device.isChecked,
                totalMileage = mileage?.dpValue,
                totalMileageUnit = mileage?.dpUnit,
                batteryLevel = battery?.dpValue,
                batteryLevelUnit = battery?.dpUnit
            )
        }
    }

    /**
     * Fetches the model name and picture of a bike of the cloud list (DeviceListSuccessCallback).
     */
    fun handleRemoteDevice(device: DeviceBean) {
        lifecycleScope.launchAndCollect({ fetchProductData(this, device.macAddress) }) {
            // ModelInfoResultBuilderSetup installs the success and failure handlers for this MAC
            // on the collector builder.
            ModelInfoResultBuilderSetup(this@HomeFragment, device.macAddress).configureCallbacks(this)
        }
    }

    /**
     * The setting post made on each change of the checked bike; its results are only logged, so
     * it does not resync the list (which would change the checked row again).
     */
    private fun postDeviceSetting(device: DeviceBean) {
        // An empty MAC posts nothing; success, failure and error each go to their own callback.
        if (device.macAddress.isEmpty()) return
        lifecycleScope.launchAndCollect({
            deviceViewModel.postDeviceDp(macAddress = device.macAddress, remark = device.bleSecretKey)
        }) {
            onSuccess = DeviceSettingSuccessCallback(this@HomeFragment)
            onFailed = DeviceSettingFailureCallback(this@HomeFragment)
            onError = DeviceSettingErrorCallback(this@HomeFragment)
        }
    }

}
