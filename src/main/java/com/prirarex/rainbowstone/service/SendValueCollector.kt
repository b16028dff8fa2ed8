/*
 * Collects SendValue items and turns each one into a SendMessage posted through the service's
 * apiService in its lifecycleScope. A successful call only logs whether it reported true. A failed
 * call shows a toast with HttpErrorCode.transform of the error code.
 */
package com.prirarex.rainbowstone.service

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.prirarex.rainbowstone.bean.SendMessage
import com.prirarex.rainbowstone.bean.SendValue
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.showToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import kotlinx.coroutines.flow.FlowCollector
import app.log.RcLog as AppLog
import app.permission.TimeUtils
import java.util.UUID

class SendValueCollector(private val service: ForegroundService) : FlowCollector<SendValue> {
    override suspend fun emit(value: SendValue) {
        // A null productKey drops the value without any message.
        val productKey = service.productKey ?: return
        // One timestamp fills every time field, so all of them match.
        val nowDateTime = TimeUtils.nowDateTime()
        val sn: String = service.sn
        // For example, endPointType "lock", value "1" and sn "A1" give content
        // {"lock":"1","sn":"A1"}. If endPointType is itself "sn", the later pair wins.
        val sendMap = mapOf(value.endPointType to value.value, "sn" to sn)
        // SendMessage's own field names; the server knows the sender from the token, and seq orders
        // the app's sends.
        val sendMessage = SendMessage(
            content = Gson().toJson(sendMap),
            deviceUnique = sn,
            endPointType = value.endPointType,
            gatherTime = nowDateTime,
            platform = "Android",
            productId = if (productKey.isEmpty()) "" else productKey,
            sendTime = nowDateTime,
            serviceTime = nowDateTime,
            unique = UUID.randomUUID().toString(),
            ackTime = nowDateTime,
            seq = System.currentTimeMillis().toString()
        )
        service.lifecycleScope.launchAndCollect(
            { service.apiService.sendMessageToDevice(sendMessage) },
            {
                // A null or false result is logged as a failed send.
                setOnSuccess { success ->
                        AppLog.logDebug("ForegroundService","sendMessage ---- ${sendMessage.endPointType} ${if (success == true) "发送成功" else "发送失败"}")
                }
                setOnFailed { errorCode, _ -> service.showToastOnMain(HttpErrorCode.transform( errorCode )) }
            }
        )
    }
}
