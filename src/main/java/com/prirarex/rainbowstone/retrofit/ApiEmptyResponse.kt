package com.prirarex.rainbowstone.retrofit

//返回数据为空
class ApiEmptyResponse<T> : ApiResponse<T>()
