/*
 * Reads a string flag as Boolean: only exactly "1" yields true.
 */
package com.prirarex.rainbowstone.ktx

fun String.intValueToBoolean(): Boolean {
    return this == "1"
}
