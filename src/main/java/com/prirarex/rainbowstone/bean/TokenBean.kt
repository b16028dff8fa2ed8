/*
 * Mutable token record whose fields all default to empty strings.
 */
package com.prirarex.rainbowstone.bean

/**
 * 令牌类
 *
 */
class TokenBean {
    var expireDate: String = ""
    var id: String = ""
    var token: String = ""
    var updateDate: String = ""
    var userId: String = ""
}
