/*
 * Token response: assumed-role details, request id and the credentials as a Token.
 */
package com.prirarex.oss.bean

class AliOssToken {
    val assumedRoleUser = AssumedRoleUser()
    val credentialsEx = Token()
    val requestId = ""
    data class AssumedRoleUser(
        val arn: String = "",
        val assumedRoleId: String = ""
    )
}
