/*
 * Shows a map centred on the user's position, takes a destination from
 * NavigationViewModel.tipData, and runs riding navigation in an AMapNaviView. Location fixes from
 * the AMapLocationClient set startPoint and move the camera, and the tipData observer sets
 * endPoint and a marker. The start buttons lead through toggleNavigation and startNavigation to
 * calculateRideRoute; onCalculateRouteSuccess then starts GPS guidance and onStartNavi swaps the
 * map views. While guidance runs, a coroutine writes the elapsed clock into textWarning,
 * onNaviInfoUpdate parses that text back to get average speed, and a battery receiver updates the
 * battery display. Both map views are set up only inside the checkPermissionArray callback, and
 * destroyAndExit releases everything before finish.
 */
package com.prirarex.rainbowstone.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.help.Tip
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseMapActivity
import com.prirarex.rainbowstone.bean.LatLngBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import app.ui.binding.NaviBinding
import app.ui.binding.TitleBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import repository.LanguageRepository
import com.prirarex.rainbowstone.utils.MapUtils
import app.permission.StringUtils
import app.permission.TimeUtils
import app.viewmodel.NavigationViewModel
import kotlin.LazyThreadSafetyMode

class AMapActivity : BaseMapActivity() {
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var map: AMap? = null
    private var naviMap: AMap? = null
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    private var startPoint: NaviLatLng? = null
    private var endPoint: NaviLatLng? = null
    private var markerView: View? = null
    private var endMarker: Marker? = null
    /**
     * Reset from the bottom button's text before every exit, and set by the click handlers;
     * toggleNavigation branches on it, and onLocationChange shows speed only while it is true.
     */
    private var naviRunning = false
    /**
     * Route length in metres, taken from the first pathRetainDistance after it is reset to 0 by a
     * new destination or a reroute.
     */
    private var totalDistance = 0
    /**
     * Milliseconds since startNavigation launched the ticking job.
     */
    private var elapsedTime = 0L
    private var lastTickTime = 0L
    /**
     * Receives battery broadcasts; null means no receiver is registered.
     */
    private var timeReceiver: TimeChangeReceiver? = null
    private var centerConfirmDialog: CenterConfirmDialog? = null
    /**
     * The clock coroutine; it is cancelled on reset, arrival, emulator end and exit.
     */
    private var timeJob: Job? = null

    /**
     * The first access both inflates the layout and calls setContentView, so initView, which runs
     * first in onCreate, is what installs the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NaviBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** The activity_amap views under the names this class reads them by. */
    private val NaviBinding.title get() = titleBar
    private val TitleBarBinding.clBack get() = appBar
    private val TitleBarBinding.mtvTitle get() = appBarSubtitle
    private val NaviBinding.mapNaviView get() = naviView
    /**
     * The text of this button doubles as state: item_start before guidance and item_finish while
     * it runs, and several handlers compare against it.
     */
    private val NaviBinding.amapLocationBottomStart get() = buttonEnd
    private val NaviBinding.amapLocationBottomNavigationStart get() = buttonStart
    private val NaviBinding.amapLocationBottomNavigationCancel get() = textTitle
    private val NaviBinding.amapLocationBottomDw get() = imageIcon
    private val NaviBinding.bgAmapTopSearch get() = imageRoute
    private val NaviBinding.icAmapSearshCenterText get() = textHint
    private val NaviBinding.amapSearshBottomCurrentText get() = textEta
    private val NaviBinding.amapSearshBottomAverageSpeedText get() = textLane
    private val NaviBinding.amapSearshBottomRidingTimeText get() = textReroute
    private val NaviBinding.amapSearshBottomMileageText get() = textCamera

    /**
     * 初始化地图
     * */
    private fun initMap(savedInstanceState: Bundle?) {
        // MapView.onCreate must run before map is read; the other MapView lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(savedInstanceState)
        map = binding.mapView.map
        // Makes the map call activate and deactivate below to start and stop supplying fixes.
        map?.setLocationSource(this) // 设置定位监听
        map?.isMyLocationEnabled = true // 显示小蓝点
        map?.moveCamera(CameraUpdateFactory.zoomTo(20F))
        map?.uiSettings?.setLogoBottomMargin(-100)
        // 定位图层显示方式
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) // 连续定位间隔 2 秒
        myLocationStyle.showMyLocation(true)
        myLocationStyle.strokeWidth(20F) // 精度圈线宽
        // Alpha 0 makes the accuracy circle's outline and fill fully transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) // 精度圈填充颜色
        myLocationStyle.anchor(0.5F, 0.5F) // 设置定位点偏移
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ga_icon_location)) // 设置定位图标
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_MAP_ROTATE)
        // myLocationType returns the same style object, so the style is assigned with
        // LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER, the later of the two types set on it.
        map?.myLocationStyle = myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
    }

    /**
     * 初始化布局页面
     * */
    private fun initView() {
        binding.title.clBack.withTagId(100).setClickListener {
            // Navigation counts as running when the button reads item_finish, so exitNavigation
            // asks for confirmation only in that case.
            naviRunning = binding.amapLocationBottomStart.text == getStringRes(R.string.item_finish)
            exitNavigation()
        }
        LanguageRepository.composeText(binding.title.mtvTitle, this@AMapActivity, R.string.title_advanced_nav) // 页面标题
        // The plain map shows at first; onStartNavi swaps to the navi view and startLocating swaps
        // back.
        binding.mapView.visibility = View.VISIBLE // 地图页面
        binding.mapNaviView.visibility = View.GONE // 高德原生页面
        LanguageRepository.composeText(binding.icAmapSearshCenterText, this@AMapActivity, R.string.item_input_destination) // 输入地址
        LanguageRepository.composeText(binding.amapSearshBottomCurrentText, this@AMapActivity, R.string.item_eta)
        LanguageRepository.composeText(binding.amapSearshBottomAverageSpeedText, this@AMapActivity, R.string.item_turn)
        LanguageRepository.composeText(binding.amapSearshBottomRidingTimeText, this@AMapActivity, R.string.item_re_route)
        LanguageRepository.composeText(binding.amapSearshBottomMileageText, this@AMapActivity, R.string.item_speed_camera)
        LanguageRepository.composeText(binding.amapLocationBottomStart, this@AMapActivity, R.string.item_start)
        LanguageRepository.composeText(binding.amapLocationBottomNavigationCancel, this@AMapActivity, R.string.item_cancel) // 取消
        LanguageRepository.composeText(binding.amapLocationBottomNavigationStart, this@AMapActivity, R.string.item_start)
    }

    /**
     * 重置导航
     * */
    @SuppressLint("SetTextI18n")
    private fun resetNavigationUi() {
        // Clears the clock, the destination and its marker, stops the engine and restores the
        // placeholder panel, so a new destination is needed before the next start.
        elapsedTime = 0L
        lastTickTime = 0L
        timeJob?.cancel()
        endMarker?.remove()
        endPoint = null
        navi?.stopNavi()
        // These ids don't match their roles: textSpeed holds current speed, textRoad average
        // speed, textTraffic total distance and textWarning the elapsed clock.
        binding.textSpeed.text = "00"
        binding.textRoad.text = "0.0km/h"
        binding.textTraffic.text = "0.0km"
        binding.textWarning.text = "00:00:00"
        binding.layoutSearch.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.GONE
        binding.layoutOverlay.visibility = View.VISIBLE
        binding.layoutPanel.visibility = View.GONE
        binding.icAmapSearshCenterText.text = getText(R.string.item_input_destination)
        binding.amapLocationBottomStart.text = getText(R.string.item_start)
    }

    /**
     * 开始导航
     * */
    private fun startNavigation() {
        // Cancelling first keeps a single ticker running when navigation restarts.
        timeJob?.cancel()
        timeJob = lifecycleScope.launch {
            // uptimeMillis is monotonic but does not advance during deep sleep.
            val startWall = SystemClock.uptimeMillis()
            while (isActive) {
                elapsedTime = SystemClock.uptimeMillis() - startWall
                // For elapsedTime 3,725,000 ms: 3,725,000 / 3,600,000 = 1, 62 % 60 = 2 and 3,725 %
                // 60 = 5, shown as "01:02:05".
                val hour = elapsedTime / (1000 * 60 * 60) % 60
                val min = elapsedTime / (1000 * 60) % 60
                val sec = elapsedTime / (1000) % 60
                binding.textWarning.text = String.format("%02d:%02d:%02d", hour, min, sec)
                // Ticking every 500 ms keeps the shown second within half a second of the measured
                // time.
                delay(500)
            }
        }
        binding.layoutSearch.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.layoutOverlay.visibility = View.VISIBLE
        binding.layoutPanel.visibility = View.VISIBLE
        binding.amapLocationBottomStart.text = getText(R.string.item_finish)
        // Does nothing if the receiver is already registered.
        registerBatteryReceiver()
        // Uses the last location fix and the chosen destination; onCalculateRouteSuccess receives
        // the result and starts guidance.
        navi?.calculateRideRoute(startPoint, endPoint)
    }

    /**
     * 开始定位
     * */
    private fun startLocating() {
        binding.mapView.visibility = View.VISIBLE
        locationClient?.startLocation()
        binding.mapNaviView.visibility = View.GONE
        // LiveData keeps its last value; null is ignored by the observer, so an old destination is
        // not applied again.
        NavigationViewModel.tipData.value = null
    }

    /**
     * 按 naviRunning 开始导航或重新定位
     * */
    private fun toggleNavigation() {
        if (naviRunning) {
            startNavigation()
        } else {
            startLocating()
        }
    }

    /**
     * 定位监听函数
     * */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        // The client is created only on the first call; later calls just replace the listener that
        // receives fixes.
        locationListener = listener
        if (locationClient == null) {
            locationClient = AMapLocationClient(this)
            locationClient?.setLocationListener(this)
            // 位置的设置
            locationOption = AMapLocationClientOption()
            // 高精度定位模式
            locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // High-accuracy mode is applied before the first startLocation.
            locationClient?.setLocationOption(locationOption)
            locationClient?.startLocation()
        }
    }

    /**
     * 定位停止函数
     * */
    override fun deactivate() {
        // Releases the client fully, so the next activate builds a new one.
        locationListener = null
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    /**
     * 导航结束
     * */
    override fun onArriveDestination() {
        // Stops the clock and the engine but leaves the panel and item_finish in place until the
        // user stops or exits.
        NavigationViewModel.sendEnd()
        binding.textSpeed.text = "00"
        timeJob?.cancel()
        navi?.stopNavi()
    }

    /**
     * 路线计算完成回调函数
     * */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        // Hides the built-in navi layout, since this screen draws its own panel; viewOptions must
        // be written back for the change to apply, and startNavi leads to onStartNavi.
        naviMap?.moveCamera(CameraUpdateFactory.zoomTo(19F))
        navi?.refreshNaviInfo()
        val viewOptions = binding.mapNaviView.viewOptions
        viewOptions?.setLayoutVisible(false)
        binding.mapNaviView.viewOptions = viewOptions
        navi?.startNavi(NaviType.GPS)
    }

    /**
     * OnCreate
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // initView touches binding first and so sets the layout; the observer and click handlers
        // are registered before the permission request, which then sets up the map views.
        super.onCreate(savedInstanceState)
        initView()
        observeSearchTips()
        initListeners()
        requestPermissionsThen(savedInstanceState)
    }

    override fun onDestroy() {
        // destroyAndExit releases these before it finishes; a screen destroyed without it
        // (rotation, the system) releases them here.
        if (!isFinishing) {
            timeReceiver?.let { unregisterReceiver(it) }
            binding.mapNaviView.onDestroy()
            binding.mapView.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * 模拟导航结束
     * */
    @SuppressLint("SetTextI18n")
    override fun onEndEmulatorNavi() {
        // Same teardown as onArriveDestination.
        NavigationViewModel.sendEnd()
        binding.textSpeed.text = "00"
        timeJob?.cancel()
        navi?.stopNavi()
    }

    /**
     * 导航播报信息回调
     * */
    override fun onGetNavigationText(type: Int, text: String?) {
        text?.let {
            // when takes the first match, checking straight, left, right, then U-turn or
            // rear-left; text with both a straight and a left keyword sends only sendStraight, and
            // text with none sends nothing.
            when {
                it.contains("直行") || it.contains("直走") -> NavigationViewModel.sendStraight()
                it.contains("左转") || it.contains("左前方") -> NavigationViewModel.sendTurnLeft()
                it.contains("右转") || it.contains("右前方") -> NavigationViewModel.sendTurnRight()
                it.contains("掉头") || it.contains("左后方") -> NavigationViewModel.sendUTurn()
            }
        }
    }

    /**
     * GPS 弱信号回调
     * */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onGpsSignalWeak(isGpsSignalWeak: Boolean) {
        // A weak signal turns on only the first two of the five icons; otherwise the first four
        // are on and imageClose stays off.
        if (isGpsSignalWeak) {
            binding.imageZoomIn.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_on))
            binding.imageZoomOut.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_on))
            binding.imageLocate.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_off))
            binding.imageVoice.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_off))
            binding.imageClose.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_off))
        } else {
            binding.imageZoomIn.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_on))
            binding.imageZoomOut.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_on))
            binding.imageLocate.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_on))
            binding.imageVoice.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_on))
            binding.imageClose.setImageDrawable(getDrawable(R.drawable.icon_gps_signal_off))
        }
    }

    /**
     * 导航页面返回
     * */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first press is handled, so holding Back opens one dialog; returning true stops
        // the default handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            naviRunning = binding.amapLocationBottomStart.text == getStringRes(R.string.item_finish)
            exitNavigation()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 导航速度监听
     * */
    @SuppressLint("SetTextI18n")
    override fun onLocationChange(location: AMapNaviLocation?) {
        location?.let {
            if (naviRunning) {
                val speed = it.speed
                // Speeds below 10 get a leading 0 so the text keeps the two-digit width of the
                // "00" placeholder.
                if (speed < 10) {
                    binding.textSpeed.text = "0${StringUtils.formatFloor(speed)}"
                } else {
                    binding.textSpeed.text = StringUtils.formatFloor(speed)
                }
            }
        }
    }

    /**
     * 定位信息更新回调
     * */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let {
            // Failed fixes are dropped; a successful one feeds the blue dot, recentres the camera,
            // becomes the route start and is published with its city code.
            if (it.errorCode == AMapLocation.LOCATION_SUCCESS) {
                locationListener?.onLocationChanged(it)
                // 缩放地图并移到当前位置
                map?.moveCamera(CameraUpdateFactory.zoomTo(20F))
                map?.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(it.latitude, it.longitude)))
                // The destination observer accepts a tip only after this has been set once.
                startPoint = NaviLatLng(it.latitude, it.longitude)
                NavigationViewModel.locationData.value = LatLngBean(it.latitude, it.longitude, it.cityCode)
            }
        }
    }

    /**
     * 导航信息更新回调，计算总里程和平均速度
     *
     * @param info 导航信息
     * */
    @SuppressLint("SetTextI18n")
    override fun onNaviInfoUpdate(info: NaviInfo?) {
        info?.let { naviInfo ->
            if (totalDistance == 0) {
                totalDistance = naviInfo.pathRetainDistance
                binding.textTraffic.text = "${StringUtils.formatFloor((totalDistance / 1000).toFloat())}km"
            }
            // Depends on the "%02d:%02d:%02d" text written by startNavigation's ticker.
            val elapsed = TimeUtils.parseDuration(binding.textWarning.text.toString())
            val distance = (totalDistance - naviInfo.pathRetainDistance)
            // With metres and seconds, 1,800 m covered after 600 s gives 3 × 3.6 = 10.8 km/h.
            val averageSpeed = (distance / elapsed) * 3.6f
            binding.textRoad.text = "${StringUtils.formatFloor(averageSpeed.toFloat())}km/h"
        }
    }

    /**
     * Both map views need the activity lifecycle forwarded to them, here and in onResume and
     * onSaveInstanceState.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        binding.mapNaviView.onPause()
    }

    /**
     * 偏航后重算路径回调函数
     * */
    override fun onReCalculateRouteForYaw() {
        // The next onNaviInfoUpdate takes the new route's remaining distance as the total, so
        // covered distance counts from the reroute while the clock keeps running.
        totalDistance = 0
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        binding.mapNaviView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
        binding.mapNaviView.onSaveInstanceState(outState) // 保存地图当前的状态
    }

    /**
     * 导航开始
     * */
    override fun onStartNavi(type: Int) {
        // The engine supplies positions during guidance, so the location client is stopped and the
        // plain map hidden.
        binding.mapView.visibility = View.GONE
        locationClient?.stopLocation()
        binding.mapNaviView.visibility = View.VISIBLE
        binding.mapNaviView.setNaviMode(AMapNaviView.CAR_UP_MODE)
    }

    /**
     * 请求权限
     * */
    private fun requestPermissionsThen(savedInstanceState: Bundle?) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
        // The map views are only set up inside this callback.
        checkPermissionArray(permissions) {
            initMap(savedInstanceState)
            initNaviView(savedInstanceState)
        }
    }

    /**
     * 退出导航
     * */
    private fun exitNavigation() {
        // Running navigation needs a confirmation; the negative button only dismisses the dialog.
        if (naviRunning) {
            centerConfirmDialog = CenterConfirmDialog(
                context = this,
                message = getStringRes(R.string.interactive_confirm_exit),
                positiveCallback = {
                    destroyAndExit()
                },
                negativeCallback = { centerConfirmDialog?.dismiss() }
            )
            centerConfirmDialog?.show()
        } else {
            destroyAndExit()
        }
    }

    /**
     * 退出
     * */
    private fun destroyAndExit() {
        // Releases the location client, the receiver and the clock, waits 200 ms, then destroys
        // both map views; after finish, isFinishing is true, so onDestroy does not release them
        // again.
        lifecycleScope.launch(Dispatchers.Main) {
            val startRealtime = SystemClock.elapsedRealtime()
            showCenterLoading(getStringRes(R.string.item_logout), 0L)
            locationClient?.apply {
                stopLocation()
                onDestroy()
            }
            timeReceiver?.let {
                unregisterReceiver(it)
            }
            timeJob?.cancel()
            delay(200)
            binding.mapNaviView.onDestroy()
            binding.mapView.onDestroy()
            // 至少显示 2 秒加载框后再退出
            val delayPeriod = 2000 + startRealtime - SystemClock.elapsedRealtime()
            if (delayPeriod > 0) {
                delay(delayPeriod)
            }
            dismissAllLoading()
            finish()
        }
    }

    /**
     * 停止导航
     * */
    private fun showStopDialog() {
        // Confirming resets the panel, and with naviRunning false toggleNavigation goes back to
        // locating.
        CenterConfirmDialog(
            context = this,
            message = getStringRes(R.string.interactive_confirm_close),
            positiveCallback = {
                naviRunning = false
                resetNavigationUi()
                toggleNavigation()
            }).apply { show() }
    }

    /**
     * 注册电量变化广播，在 destroyAndExit() 中注销
     * */
    private fun registerBatteryReceiver() {
        // Registered only once. The same receiver stays in place until destroyAndExit (or
        // onDestroy, when the screen goes without it) unregisters it.
        if (timeReceiver == null) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // level right away.
            timeReceiver = TimeChangeReceiver()
            val intent = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            registerReceiver(timeReceiver, intent)
        }
    }

    /**
     * 接收观察者改变，设置目的地
     * */
    private fun observeSearchTips() {
        // Ignores null tips and tips that arrive before the first location fix, when startPoint is
        // still null.
        NavigationViewModel.tipData.observe(this) { tip: Tip? ->
            tip?.let { it ->
                startPoint?.let { _ ->
                    endPoint = NaviLatLng(it.point.latitude, it.point.longitude).apply {
                        // Sets the activity's totalDistance, so the next route measures its length
                        // afresh.
                        totalDistance = 0
                    }
                    binding.icAmapSearshCenterText.text = it.name
                    binding.layoutOverlay.visibility = View.GONE
                    binding.layoutPanel.visibility = View.GONE
                    binding.layoutSearch.visibility = View.GONE
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.textDistance.text = it.name
                    binding.textSubtitle.text = it.address
                    // Stopping fixes keeps onLocationChanged from recentring the camera over the
                    // bounds animation below.
                    locationClient?.stopLocation()
                    binding.mapNaviView.setNaviMode(AMapNaviView.NORTH_UP_MODE)
                    // Removing the previous marker keeps a single destination marker on the map.
                    endMarker?.remove()
                    markerView = LayoutInflater.from(this.applicationContext).inflate(R.layout.activity_navi_marker_layout, binding.mapView, false)
                    endPoint?.let { end ->
                        endMarker = map?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView!!)).position(LatLng(end.latitude, end.longitude)))
                        // After one second the camera animates over 1,000 ms to fit start and end
                        // with 200 px padding.
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(1000)
                            startPoint?.let { start ->
                                val latLngBounds = MapUtils.createBounds(start.latitude, start.longitude, end.latitude, end.longitude)
                                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200), 1000, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化点击事件
     * */
    private fun initListeners() {
        binding.amapLocationBottomNavigationCancel.withTagId(100).setClickListener {
            // Location restarts here, and once more through toggleNavigation's startLocating.
            naviRunning = false
            // 设置为定位状态
            locationClient?.startLocation()
            resetNavigationUi()
            toggleNavigation()
        }
        binding.amapLocationBottomNavigationStart.withTagId(100).setClickListener {
            naviRunning = true
            toggleNavigation()
        }
        binding.amapLocationBottomStart.withTagId(100).setClickListener {
            // item_start means navigation should begin; any other text, item_finish during
            // guidance, asks to stop instead.
            if (binding.amapLocationBottomStart.text == getStringRes(R.string.item_start)) {
                naviRunning = true
                toggleNavigation()
            } else {
                showStopDialog()
            }
        }
        binding.amapLocationBottomDw.withTagId(100).setClickListener {
            // The next fix recentres the camera on the user.
            locationClient?.startLocation()
        }

        binding.bgAmapTopSearch.withTagId(100).setClickListener {
            // runCatching swallows any exception from startActivity, such as
            // ActivityNotFoundException.
            runCatching {
                startActivity(Intent(this@AMapActivity, AMapSearchActivity::class.java))
            }
        }
    }

    /**
     * 初始化高德导航功能
     * */
    private fun initNaviView(savedInstanceState: Bundle?) {
        // Lifecycle setup matching the plain map's; setting the listener makes this activity
        // receive the navi view's callbacks.
        binding.mapNaviView.onCreate(savedInstanceState)
        binding.mapNaviView.setAMapNaviViewListener(this)
        naviMap = binding.mapNaviView.map // 原生导航
        naviMap?.isMyLocationEnabled = false // 不显示小蓝点
        naviMap?.moveCamera(CameraUpdateFactory.zoomTo(20F))
        naviMap?.uiSettings?.setLogoBottomMargin(-100)
        val viewOptions: AMapNaviViewOptions = binding.mapNaviView.viewOptions
        viewOptions.setAutoLockCar(true) // 开启自动锁车
        viewOptions.setLockMapDelayed(5000L) // 手势移动或缩放地图后 5 秒自动锁车
        binding.mapNaviView.viewOptions = viewOptions
    }

    inner class TimeChangeReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context?, intent: Intent) {
            intent.extras?.let { bundle ->
                val battery = bundle.getInt("level") * 100 / bundle.getInt("scale")
                binding.textTime.text = "$battery%"
                if (battery < 21) {
                    binding.imageCompass.setImageDrawable(ContextCompat.getDrawable(this@AMapActivity, R.drawable.icon_map_road10))
                } else if (21 <= battery && battery < 41) {
                    binding.imageCompass.setImageDrawable(ContextCompat.getDrawable(this@AMapActivity, R.drawable.icon_map_roa30))
                } else if (41 <= battery && battery < 61) {
                    binding.imageCompass.setImageDrawable(ContextCompat.getDrawable(this@AMapActivity, R.drawable.icon_map_road50))
                } else if (61 <= battery && battery < 81) {
                    binding.imageCompass.setImageDrawable(ContextCompat.getDrawable(this@AMapActivity, R.drawable.icon_map_road70))
                } else if (81 <= battery && battery < 101) {
                    binding.imageCompass.setImageDrawable(ContextCompat.getDrawable(this@AMapActivity, R.drawable.icon_map_road90))
                }
            }
        }
    }
}
