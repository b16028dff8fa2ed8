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
        // Without a product key the value is dropped silently.
        val productKey = service.productKey ?: return
        // One timestamp fills every time field, so they always match.
        val nowDateTime = TimeUtils.nowDateTime()
        val sn: String = service.sn
        // For example {"<type>":"<value>","sn":"<sn>"}. If the type itself is "sn", the later
        // entry wins.
        val sendMap = mapOf(value.getEndPointType() to value.getValue(), "sn" to sn)
        val sendMessage = SendMessage(
            content = Gson().toJson(sendMap),
            serialNumber = sn,
            endPointType = value.getEndPointType(),
            repTime = nowDateTime,
            source = "Android",
            productKey = if (productKey.isEmpty()) "" else productKey,
            sendTime = nowDateTime,
            reqTime = nowDateTime,
            messageId = UUID.randomUUID().toString(),
            sendRespTime = nowDateTime,
            userId = service.userId
        )
        service.lifecycleScope.launchAndCollect(
            { service.apiService.sendMessageToDevice(sendMessage) },
            {
                // A success result other than true is logged as a failed send, with no toast.
                setOnSuccess { success ->
                        AppLog.logDebug("ForegroundService","sendMessage ---- ${sendMessage.endPointType} ${if (success == true) "发送成功" else "发送失败"}")
                }
                setOnFailed { errorCode, _ -> service.showToastOnMain(HttpErrorCode.transform( errorCode )) }
            }
        )
    }
}
