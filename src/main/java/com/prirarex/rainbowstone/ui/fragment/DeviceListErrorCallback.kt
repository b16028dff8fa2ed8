/*
 * When the device-list request throws, this only stops the home screen's pull-to-refresh spinner.
 */
package com.prirarex.rainbowstone.ui.fragment

class DeviceListErrorCallback(
    private val fragment: HomeFragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //更新刷新状态
        fragment.binding.content.swipeRefresh.isRefreshing = false
    }
}
