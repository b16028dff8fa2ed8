/*
 * Suspends while the fragment's command view model requests model info for the given MAC address.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.rainbowstone.retrofit.ApiResponse

suspend fun fetchProductData(fragment: HomeFragment, mac:String) : ApiResponse<ModeInfoImage> {
    return fragment.commandViewModel.getModelInfo(mac)
}
