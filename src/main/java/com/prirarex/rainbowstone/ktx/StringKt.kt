package com.prirarex.rainbowstone.ktx

// 字符串是否为1就是true，其他都是false
fun String.isTrueFlag() = this == "1"
