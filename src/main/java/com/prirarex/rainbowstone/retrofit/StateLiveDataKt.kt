/*
 * Two matching extension overloads, one for MutableLiveData and one for LiveData, observe
 * ApiResponse values with a ResultBuilder block. LiveData delivers each value only while the owner
 * is started or resumed, and each value goes to parseData together with the block.
 */
package com.prirarex.rainbowstone.retrofit

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 作为自定义解析数据中心的监听器
 */
fun <T> MutableLiveData<ApiResponse<T>>.observeState(
    owner: LifecycleOwner, listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    this.observe(owner) {
        //解析数据
        parseData(it, listenerBuilder)
    }
}

/**
 * 作为自定义解析数据中心的监听器
 */
fun <T> LiveData<ApiResponse<T>>.observeState(
    owner: LifecycleOwner, listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    this.observe(owner) {
        //解析数据
        parseData(it, listenerBuilder)
    }
}
