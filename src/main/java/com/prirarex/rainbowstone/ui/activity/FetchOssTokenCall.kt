/*
 * Suspends while the activity's OSS token view model fetches a token, and returns its ApiResponse
 * to the caller.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.retrofit.ApiResponse

internal class FetchOssTokenCall(private val activity: DeviceVersionActivity) {
    suspend fun resumeLabel(): ApiResponse<AliOssToken> {
        return activity.ossTokenViewModel.getOssToken()
    }
}
