/*
 * Serializable base result for API calls, carrying optional data, code, message and throwable;
 * isSuccess is true only when code equals 0.
 */
package com.prirarex.rainbowstone.retrofit

import java.io.Serializable

open class ApiResponse<T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null,
    open val error: Throwable? = null
) :
    Serializable {
    val isSuccess: Boolean
        get() = code != null && code == 0

    override fun toString(): String {
        return "ApiResponse(data=$data, errorCode=$code, errorMsg=$msg, error=$error)"
    }
}
