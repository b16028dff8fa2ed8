/*
 * Success handler for the is-registered query. When the answer is true, it clears the locally
 * stored secret key for the image's sn in the background. In every case it then advances the
 * connect dialog to 25% and starts the connection attempt, so a false or null answer skips only
 * the key clearing.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.lifecycleScope
import com.prirarex.bluetooth.bean.ModeInfoImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.RcLog as AppLog

internal class RegisteredCheckCallback(
    private val activity: AddDeviceActivity,
    private val image: ModeInfoImage
) : (Boolean?) -> Unit {
    override fun invoke(isRegistered: Boolean?) {
        AppLog.logDebug(activity.TAG, "[isRegistered]onSuccess:$isRegistered")
        if (isRegistered == true) {
            // 删除本地该用户的密钥
            MainScope().launch(Dispatchers.IO) { RegisteredSnSaver(image).run() }
        }
        // 已注册获取成功
        activity.lifecycleScope.launch { RegisteredProgressUpdater(activity).run() }
        // 连接设备
        activity.tryConnect(image)
    }
}
