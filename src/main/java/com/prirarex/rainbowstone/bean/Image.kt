/*
 * Pairs a product model image string with an sn, compared by value.
 */
package com.prirarex.rainbowstone.bean

data class Image(
    val productModelImage: String, val sn: String
)
