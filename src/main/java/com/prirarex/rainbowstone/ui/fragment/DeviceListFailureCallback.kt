/*
 * Handles a failed device-list reply. It logs the code and message, shows a toast whose text
 * HttpErrorCode maps from the code, then stops the refresh spinner.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog
import com.prirarex.rainbowstone.ktx.showFragmentToast
import com.prirarex.rainbowstone.retrofit.HttpErrorCode

class DeviceListFailureCallback(
    private val fragment: HomeFragment
) : (Int?, String?) -> Unit {
    override fun invoke(it1: Int?, it2: String?) {
        RcLog.logDebug(fragment.TAG, "deviceList errorCode: $it1 errorMsg: $it2")
        fragment.showFragmentToast(HttpErrorCode.transform(it1))
        //更新刷新状态
        fragment.binding.content.swipeRefresh.isRefreshing = false
    }
}
