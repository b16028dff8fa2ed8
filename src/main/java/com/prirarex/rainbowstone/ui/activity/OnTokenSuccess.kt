/*
 * Token success handler: logs only whether credentials arrived, without printing them, then emits
 * the credentials into AliCloudManager's token flow for its collectors.
 */
package com.prirarex.rainbowstone.ui.activity

import app.oss.AliCloudManager
import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.ktx.emitToMutableFlow
import app.log.RcLog
import kotlinx.coroutines.MainScope

 class OnTokenSuccess(private val activity: DeviceVersionActivity) : (AliOssToken?) -> Unit {
    fun handleSuccess(token: AliOssToken?) {
        // Credentials are not written to the log.
        RcLog.logDebug(activity.TAG, "[getToken][onSuccess] token:${if (token?.credentialsEx != null) "<hidden>" else null}")
        // A null token emits nothing, but a token whose credentialsEx is null still passes that
        // null on.
        token?.let { t ->
            MainScope().emitToMutableFlow(AliCloudManager.tokenFlow, t.credentialsEx)
        }
    }

    override fun invoke(token: AliOssToken?) {
        handleSuccess(token)
    }
}
