/*
 * Holds one replaceable callback for each request outcome, each starting as a no-op, so callers
 * set only the ones they care about.
 */
package com.prirarex.rainbowstone.retrofit

class ResultBuilder<T> {


    var onSuccess: Function1<T, Unit> = {

    }

    var onDataEmpty: Function0<Unit> = {

    }

    var onFailed: Function2<Int?, String?, Unit> = { _, _ ->

    }

    var onError: Function1<Throwable, Unit> = { _ ->

    }

    var onComplete: Function0<Unit> = {}

    // Call forms used by callers: setOnSuccess { } instead of onSuccess = { }
    @JvmName("onSuccess") fun setOnSuccess(block: (T) -> Unit) { onSuccess = block }
    @JvmName("onDataEmpty") fun setOnDataEmpty(block: () -> Unit) { onDataEmpty = block }
    @JvmName("onFailed") fun setOnFailed(block: (Int?, String?) -> Unit) { onFailed = block }
    @JvmName("onError") fun setOnError(block: (Throwable) -> Unit) { onError = block }
    @JvmName("onComplete") fun setOnComplete(block: () -> Unit) { onComplete = block }
}
