package com.prirarex.rainbowstone.retrofit

//http请求返回成功
data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(data = response)
