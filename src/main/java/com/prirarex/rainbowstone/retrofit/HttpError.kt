/*
 * Names the server code 10021 that signals an expired login token.
 */
package com.prirarex.rainbowstone.retrofit

enum class HttpError(var code: Int, var errorMsg: String) {
    TOKEN_EXPIRE(10021, "token is expired")
}
