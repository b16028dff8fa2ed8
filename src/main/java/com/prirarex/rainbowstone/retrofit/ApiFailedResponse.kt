package com.prirarex.rainbowstone.retrofit

//请求失败：code != 0，msg 为错误信息
data class ApiFailedResponse<T>(override val code: Int?, override val msg: String?) : ApiResponse<T>(code = code, msg = msg)
