/*
 * Logs a home data list at debug level and submits a list built from it to the home adapter.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.bean.HomeDataBean
import app.log.RcLog

internal fun HomeFragment.homeDataListCollector(homeDataList: List<HomeDataBean>) {
    RcLog.logDebug(TAG, "[collectHomeDataList]HomeDataList:$homeDataList")
    homeAdapter.submitList(homeDataList.toList())
}
