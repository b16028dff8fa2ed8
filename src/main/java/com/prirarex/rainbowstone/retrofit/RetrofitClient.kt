/*
 * Holds the single ApiService, built lazily on first access from HostConfig.baseUrl();
 * handleBuilder adds nothing to the OkHttp builder.
 */
package com.prirarex.rainbowstone.retrofit

import okhttp3.OkHttpClient

import app.base.RetrofitFactory

import config.HostConfig

object RetrofitClient : RetrofitFactory() {

    val service: ApiService by lazy { getService(ApiService::class.java, HostConfig.baseUrl()) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {

    }
}
