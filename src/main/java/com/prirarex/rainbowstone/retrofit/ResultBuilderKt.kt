/*
 * Dispatches an ApiResponse to the callbacks set in a ResultBuilder block, choosing by the
 * response's concrete subclass.
 */
@file:JvmName("ResultBuilderKt")

package com.prirarex.rainbowstone.retrofit

fun <T> ApiResponse<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    val resultBuilder = ResultBuilder<T>().apply(listenerBuilder)
    when (this) {
        is ApiSuccessResponse -> resultBuilder.onSuccess(response)
        is ApiEmptyResponse -> resultBuilder.onDataEmpty()
        is ApiFailedResponse -> resultBuilder.onFailed(code, msg)
        is ApiErrorResponse -> resultBuilder.onError(throwable)
    }
    // onComplete runs after whichever branch fired, and also for a plain ApiResponse that matches
    // no case.
    resultBuilder.onComplete()
}

/**
 * Both parseData functions would compile to the same JVM signature, so this one needs a distinct
 * name.
 */
@JvmName("parseDataOf")
fun <T> parseData(response: ApiResponse<T>, listenerBuilder: ResultBuilder<T>.() -> Unit) =
    response.parseData(listenerBuilder)
