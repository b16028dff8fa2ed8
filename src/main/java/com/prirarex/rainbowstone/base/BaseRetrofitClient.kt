/*
 * Base for Retrofit service factories that share one OkHttpClient per client instance. The client
 * logs bodies in debug builds, then runs the token interceptor, and uses a five-second connect
 * timeout. Subclasses adjust the builder in handleBuilder before it is built.
 */
package com.prirarex.rainbowstone.base

import com.prirarex.rainbowstone.BuildConfig
import com.prirarex.rainbowstone.retrofit.interceptor.LogInterceptor
import com.prirarex.rainbowstone.retrofit.interceptor.TokenInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {
    companion object CLIENT {
        private const val TIME_OUT = 5
    }

    /**
     * Built on the first getService call, so handleBuilder runs then, after the subclass is fully
     * constructed, and runs once per instance.
     */
    private val client by lazy {
        // 初始化log拦截器
        val logInterceptor = LogInterceptor()
        logInterceptor.setColorLevel(LogInterceptor.ColorLevel.DEBUG)

        if (BuildConfig.DEBUG) {
            logInterceptor.setLogLevel(LogInterceptor.LogLevel.BODY)
        } else {
            logInterceptor.setLogLevel(LogInterceptor.LogLevel.NONE)
        }

        // Application interceptors run in the order they are added, so the log interceptor sees
        // each request before TokenInterceptor acts on it.
        val builder = OkHttpClient.Builder()
            // 自定义log拦截器
            .addInterceptor(logInterceptor)
            // 自定义请求头拦截器
            .addInterceptor(TokenInterceptor())
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        handleBuilder(builder)

        builder.build()
    }

    /**
     * Each call builds a new Retrofit but reuses the shared client, so every service shares its
     * connection pool and interceptors.
     */
    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        return Retrofit.Builder()
            .client(client)
            // 转换器
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    /**
     * builder参数处理
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder)
}
