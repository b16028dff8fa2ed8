package com.prirarex.rainbowstone.bean

/**
 * @Description: 用户信息类
 */
class UserInfo(
    var nickName: String = "",
    var gender: String = "",
    var age: String = "",
    var city: String = "",
    var area: String = "",
    var address: String = "",
    var provincial: String = ""
)
