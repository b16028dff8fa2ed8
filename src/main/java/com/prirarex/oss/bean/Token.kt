/*
 * Access credentials with their expiry time.
 */
package com.prirarex.oss.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Token(
    val expiration: String = "",
    val formatExpiration: String = "",
    val securityToken: String = "",
    val accessKeyId: String = "",
    val accessKeySecret: String = "") {
    /**
     * Elvis binds tighter than &&, so an unparsed date yields false; expiry must exceed now plus
     * 60000 ms, so one 30 seconds away fails.
     */
    fun isValid() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(formatExpiration)
        ?.time?.let{ it > Date().time + 60000} ?: false

    && expiration.isNotEmpty() && securityToken.isNotEmpty() && accessKeyId.isNotEmpty() &&
            accessKeySecret.isNotEmpty()
}
