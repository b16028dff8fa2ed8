/*
 * Lists which of three map apps are installed, by their localized display names, and opens the
 * chosen one through a deep-link Intent, optionally routed to a GPS position. For the navigation
 * entry it opens the in-app AMapActivity instead. getMapApps produces the strings that openMap
 * later matches, so both must use the same string resources. createBounds is a separate helper
 * that turns two corner points into a LatLngBounds.
 */
package com.prirarex.rainbowstone.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.GpsBean
import com.prirarex.rainbowstone.ui.activity.AMapActivity

object MapUtils {

    private const val APP_PRIRAREX = "com.prirarex.rainbowstone"
    private const val A_MAP = "com.autonavi.minimap"
    private const val BAIDU_MAP = "com.baidu.BaiduMap"
    private const val TENCENT_MAP = "com.tencent.map"

    //高德地图导航
    private fun openAMap(context: Context, destination: String = "") {
        // Nothing happens when the app is not installed, so no Intent is started for a missing
        // package.
        if (checkMapAppsIsExist(context, A_MAP)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(A_MAP)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The destination text is appended straight after the query, so callers pass it with
            // its own leading "&".
            intent.data =
                Uri.parse("androidamap://route?sourceApplication=R.string.activity_security_sign_out_dialog_title$destination")
            context.startActivity(intent)
        }
    }

    //百度地图导航
    private fun openBaiduMap(context: Context, destination: String = "") {
        if (checkMapAppsIsExist(context, BAIDU_MAP)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("baidumap://map/direction?$destination")
            context.startActivity(intent)
        }
    }

    //腾讯地图导航
    private fun openTencent(context: Context, destination: String = "") {
        if (checkMapAppsIsExist(context, TENCENT_MAP)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("qqmap://map/routeplan?$destination")
            context.startActivity(intent)
        }
    }

    /**
     * Entries follow the fixed check order Gaode, Baidu, Tencent and skip any app that is not
     * installed. With isPrecut, the navigation entry is appended last.
     */
    fun getMapApps(context: Context, isPrecut: Boolean): List<String> {
        val list = mutableListOf<String>()
        listOf(A_MAP, BAIDU_MAP, TENCENT_MAP).forEach { packageName ->
            val isExist = checkMapAppsIsExist(context, packageName)
            if (isExist) {
                when (packageName) {
                    TENCENT_MAP -> list.add(context.getString(R.string.activity_map_tencent_map))//qqmap
                    BAIDU_MAP -> list.add(context.getString(R.string.activity_map_baidu_map))//baidu
                    A_MAP -> list.add(context.getString(R.string.activity_map_gaode_map))//autonavi
                }
            }
        }
        if (isPrecut) {
            list.add(context.getString(R.string.activity_map_navigation))
        }
        return list
    }

    fun openMap(context: Context, mapPackageName: String) {
        // mapPackageName is compared with display strings, not package names, and an unmatched
        // value does nothing.
        when (mapPackageName) {
            context.getString(R.string.activity_map_gaode_map) -> openAMap(context)
            context.getString(R.string.activity_map_baidu_map) -> openBaiduMap(context)
            context.getString(R.string.activity_map_tencent_map) -> openTencent(context)
            context.getString(R.string.activity_map_navigation) -> openMapNavi(context)
        }
    }

    /**
     * openMap with the bike's position (WGS-84) as the route's end.
     */
    fun openMap(context: Context, mapPackageName: String, gps: GpsBean) {
        // For example, latitude 30.5 and longitude 114.3 give "30.5,114.3", which the Baidu and
        // Tencent URIs use.
        val to = "${gps.latitude},${gps.longitude}"
        when (mapPackageName) {
            context.getString(R.string.activity_map_gaode_map) -> openAMap(context, "&dlat=${gps.latitude}&dlon=${gps.longitude}&dev=1&t=0")
            context.getString(R.string.activity_map_baidu_map) -> openBaiduMap(context, "destination=latlng:$to|name:${gps.sn}&coord_type=wgs84&mode=riding")
            context.getString(R.string.activity_map_tencent_map) -> openTencent(context, "type=drive&tocoord=$to")
            else -> openMap(context, mapPackageName)
        }
    }

    //导航
    private fun openMapNavi(context: Context) {
        // A failure to start the activity is swallowed, so the call returns without effect.
        runCatching {
            context.startActivity(Intent(context, AMapActivity::class.java))
        }
    }

    private fun checkMapAppsIsExist(context: Context, packageName: String): Boolean {
        val packageInfo = try {
            // getPackageInfo throws when the package is not found, and that case is mapped to
            // false.
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return packageInfo != null
    }

    fun createBounds(latA: Double, lngA: Double, latB: Double, lngB: Double): LatLngBounds {
        // Takes the larger latitude and longitude for the north-east corner and the smaller ones
        // for the south-west, so argument order does not matter. For example, points (30,120) and
        // (31,119) give NE (31,120) and SW (30,119).
        val northEast = LatLng(
            if (latA >= latB) latA else latB,
            if (lngA >= lngB) lngA else lngB)
        val southWest = LatLng(
            if (latA >= latB) latB else latA,
            if (lngA >= lngB) lngB else lngA)
        return LatLngBounds(southWest, northEast)
    }
}
