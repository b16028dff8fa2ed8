package com.prirarex.rainbowstone.retrofit

/**
 * Every callback defaults to a no-op, so callers set only those needed.
 */
class ResultBuilder<T> {


    var onSuccess: Function1<T, Unit> = {

    }

    var onDataEmpty: Function0<Unit> = {

    }

    var onFailed: Function2<Int, String, Unit> = { _, _ ->

    }

    var onError: Function1<Throwable, Unit> = { _ ->

    }

    var onComplete: Function0<Unit> = {}
}
