/*
 * Turns a suspend request that returns an ApiResponse into a cold Flow that emits one value, and
 * can also collect that flow on a lifecycle scope. When collected, the response goes to parseData
 * together with the caller's ResultBuilder callbacks. Both call forms pass through launchFlow,
 * which adds optional hooks for when collection starts and when the request fails.
 */
package com.prirarex.rainbowstone.ktx

import androidx.lifecycle.LifecycleCoroutineScope
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.retrofit.ResultBuilder
import com.prirarex.rainbowstone.retrofit.parseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun <T> LifecycleCoroutineScope.launchAndCollect(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit) {
    launch {
        // first() takes the single emitted response; the launched coroutine belongs to the
        // lifecycle scope, so it is cancelled with that scope.
        val apiResponse = launchFlow(requestBlock).first()
        parseData(apiResponse, listenerBuilder)
    }
}

// Call form launchAndCollect(lifecycleScope, { request }) { callbacks }
@JvmName("launchAndCollectIn")
fun <T> launchAndCollect(
    scope: LifecycleCoroutineScope,
    block: suspend () -> ApiResponse<T>,
    builder: ResultBuilder<T>.() -> Unit
) = scope.launchAndCollect(block, builder)

// Call form (suspend { request }).requestFlow()
fun <T> (suspend () -> ApiResponse<T>).requestFlow() = launchFlow(this)


// Wraps the request in a flow; startBlock runs when collection starts, errorBlock when the request fails.
fun <T> launchFlow(
    requestBlock: suspend () -> ApiResponse<T>,
    startBlock: (() -> Unit)? = null,
    errorBlock: (() -> Unit)? = null
): Flow<ApiResponse<T>> {
    return flow {
        emit(requestBlock())
    }.onStart {
        startBlock?.invoke()
    }.catch {
        errorBlock?.invoke()
    }
}
