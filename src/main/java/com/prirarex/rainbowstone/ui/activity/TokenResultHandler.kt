/*
 * Fills a token ResultBuilder with OnTokenSuccess, OnTokenFailed and OnTokenError, each bound to
 * the same activity. Its invoke lets it be used as a function that takes a ResultBuilder.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.retrofit.ResultBuilder

internal class TokenResultHandler(private val activity: DeviceVersionActivity) : (ResultBuilder<AliOssToken>) -> Unit {
    fun configure(resultBuilder: ResultBuilder<AliOssToken>) {
        resultBuilder.apply {
            onSuccess = OnTokenSuccess(activity)
            onFailed = OnTokenFailed(activity)
            onError = OnTokenError(activity)
        }
    }

    override fun invoke(resultBuilder: ResultBuilder<AliOssToken>) {
        configure(resultBuilder)
    }
}
