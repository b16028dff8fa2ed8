package com.prirarex.rainbowstone.retrofit

//网络请求错误
data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
