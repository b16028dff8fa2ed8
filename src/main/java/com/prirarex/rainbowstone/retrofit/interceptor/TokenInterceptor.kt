/*
 * Adds a fixed set of headers to every outgoing OkHttp request, plus a token header when a token
 * record can be read. The record is read again from preferences on every call, as JSON, and parsed
 * with Gson. The rebuilt request then goes down the chain, and the response comes back unchanged.
 */
package com.prirarex.rainbowstone.retrofit.interceptor

import com.google.gson.GsonBuilder
import com.prirarex.rainbowstone.bean.TokenBean
import app.log.RcLog as AppLog
import okhttp3.Interceptor
import okhttp3.Response
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

/**
 * 为请求添加通用header和token的拦截器
 */
class TokenInterceptor : Interceptor {

    private val TAG = "TokenInterceptor"

    /**
     * Because preferences are read per request, a token saved after the client was built is used
     * from the next call onward, without rebuilding the client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val preferenceStore = PreferenceStore.get()
        val json = preferenceStore.getString("token", "") as String
        val loginBean = GsonBuilder().disableHtmlEscaping().create().fromJson(json, TokenBean::class.java)

        // Only whether a token is present is logged; its value is replaced with asterisks.
        AppLog.logDebug(TAG, "[Interceptor]token:${if (loginBean?.token != null) "***" else null}")

        //添加通用请求头
        val request = chain.request().newBuilder()
            .addHeader("Accept", "application/json, text/plain, */*")
            .addHeader("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8,ja;q=0.7,zh-TW;q=0.6")
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Connection", "keep-alive")
            .addHeader("Access-Control-Allow-Origin", "*")
            .addHeader("Access-Control-Allow-Headers", "X-Requested-With,Content-Type")
            .addHeader("Access-Control-Allow-Methods", "PUT,POST,GET,DELETE,OPTIONS")

        //把token塞进header中传给后台
        if (loginBean != null) {
            // The header is added only when parsing produced a bean.
            request.addHeader("token", loginBean.token)
        }

        return chain.proceed(request.build())
    }
}
