/*
 * Mutable registration holder in which every property has a default, so it can be built empty and
 * filled in later.
 */
package com.prirarex.rainbowstone.bean

class RegisterInfo(
    var avatar: String = "",
    var currentTime: String = "",
    var mobile: String = "",
    var nickName: String = "",
    var password: String = "",
    var productCode: String = "YOUR_PRODUCT_CODE",
    var verificationCode: String = ""
)
