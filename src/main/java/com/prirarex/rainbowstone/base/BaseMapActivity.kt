/*
 * Base activity that wires itself into the AMap navigation SDK. In onCreate it gets the shared
 * AMapNavi instance, registers itself for navigation and parallel-road callbacks, and sets voice
 * and emulator speed. In onDestroy it stops navigation and destroys that instance. It also
 * implements the navi-view, navi-info, location-listener and LocationSource interfaces, mostly
 * with empty bodies, so subclasses override only the callbacks they need. The navi field is set in
 * onCreate and read by onInitNaviSuccess and onDestroy, so both rely on onCreate having run first.
 */
package com.prirarex.rainbowstone.base

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapException
import com.amap.api.maps.LocationSource
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.ParallelRoadListener
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain

open class BaseMapActivity : BaseActivity(), AMapNaviListener, AMapNaviViewListener,
    ParallelRoadListener, INaviInfoCallback, AMapLocationListener, LocationSource {

    /**
     * Empty, so no OnLocationChangedListener is kept and this class never pushes locations to the
     * map; onLocationChanged below is empty as well.
     */
    override fun activate(p0: LocationSource.OnLocationChangedListener?) {
    }

    override fun deactivate() {
    }

    /**
     * Stays null if getInstance throws; every later use goes through ?. so those calls are then
     * skipped.
     */
    var navi: AMapNavi? = null

    /**
     * Resources come straight from the wrapped base context instead of whatever the superclass
     * chain would return.
     */
    override fun getResources(): Resources {
        return baseContext.resources
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The application context is passed because the instance is shared and can outlive
            // this activity.
            navi = AMapNavi.getInstance(this.applicationContext)
            // Registering this activity routes all navigation callbacks to the overrides below,
            // which subclasses may replace.
            navi?.addAMapNaviListener(this)
            navi?.addParallelRoadListener(this)
            navi?.setUseInnerVoice(true, true)

            navi?.setEmulatorNaviSpeed(75)
        } catch (e: AMapException) {
            // Only AMapException is caught. Any step after the failing one is skipped and the
            // activity still starts.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Navigation is stopped before the shared instance is destroyed. Any other holder of
        // AMapNavi.getInstance must fetch a new instance afterwards.
        navi?.apply {
            stopNavi()
            AMapNavi.destroy()
        }
    }


    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onBroadcastModeChanged(p0: Int) {
    }

    override fun onCalculateRouteSuccess(ints: IntArray?) {
    }

    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
    }

    override fun onCalculateRouteFailure(p0: Int) {
    }

    /**
     * This is the only route-failure overload with a body. A toast appears only when the result
     * carries an error description; the IntArray and Int variants do nothing.
     */
    override fun onCalculateRouteFailure(result: AMapCalcRouteResult) {
        if (result.errorDescription != null) {
            showActivityToastOnMain(
                this,
                "路线计算失败：" + result.errorDescription
            )
        }
        StringBuilder().append("路线计算失败：错误码=").append(result.errorCode).append(",Error Message= ")
            .append(result.errorDescription)
    }


    override fun notifyParallelRoad(p0: Int) {
    }

    override fun onDayAndNightModeChanged(p0: Int) {
    }


    override fun onArriveDestination(p0: Boolean) {
    }

    override fun hideModeCross() {
    }

    override fun hideCross() {
    }

    override fun getCustomMiddleView(): View? {
        return null
    }

    override fun onArriveDestination() {
    }

    override fun hideLaneInfo() {
    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {
    }

    override fun onLocationChange(p0: AMapNaviLocation?) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onReCalculateRoute(p0: Int) {
    }

    override fun onGpsOpenStatus(p0: Boolean) {
    }

    override fun onStartNavi(p0: Int) {
    }

    override fun onNaviDirectionChanged(p0: Int) {
    }

    /**
     * Shows the toast directly rather than through the ktx helper used for route failures.
     */
    override fun onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show()
    }

    override fun onGetNavigationText(i: Int, imgUrl: String?) {
    }

    override fun onGetNavigationText(s: String?) {
    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {
    }

    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {
    }

    override fun onLocationChanged(p0: AMapLocation?) {
    }

    override fun onNaviMapMode(p0: Int) {
    }

    override fun onNaviSetting() {
    }

    override fun onNaviCancel() {
    }

    override fun notifyParallelRoad(aMapNaviParallelRoadStatus: AMapNaviParallelRoadStatus) {
    }

    override fun showLaneInfo(infos: Array<out AMapLaneInfo>?, bs: ByteArray?, bs1: ByteArray?) {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onLockMap(p0: Boolean) {
    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {
    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {
    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {
    }

    override fun showCross(p0: AMapNaviCross?) {
    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {
    }

    override fun onScanViewButtonClick() {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onGpsSignalWeak(p0: Boolean) {
    }

    /**
     * Runs only after the engine reports a successful init, calling strategyConvert with the first
     * flag set and the rest cleared.
     */
    override fun onInitNaviSuccess() {
        navi?.strategyConvert(true, false, false, false, false)

    }

    override fun onNaviViewShowMode(p0: Int) {
    }

    /**
     * Null from this and the other getCustom view methods means no custom view is supplied.
     */
    override fun getCustomNaviView(): View? {
        return null
    }

    override fun onNaviTurnClick() {
    }

    override fun onStopSpeaking() {
    }

    override fun onNextRoadClick() {
    }

    override fun onMapTypeChanged(p0: Int) {
    }

    override fun getCustomNaviBottomView(): View? {
        return null
    }

    override fun onPlayRing(p0: Int) {
    }

    override fun onExitPage(p0: Int) {
    }

    override fun onNaviViewLoaded() {
    }

    override fun onScaleAutoChanged(p0: Boolean) {
    }

    override fun onNaviBackClick(): Boolean {
        return false
    }


    override fun onStrategyChanged(p0: Int) {
    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {
    }

    override fun showModeCross(p0: AMapModelCross?) {
    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {
    }

    override fun onTrafficStatusUpdate() {
    }


}
