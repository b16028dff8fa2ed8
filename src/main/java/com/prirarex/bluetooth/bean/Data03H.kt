/*
 * Wraps a single key string; toString returns the key unchanged.
 */
package com.prirarex.bluetooth.bean

data class Data03H(
    val key: String,
) {
    override fun toString(): String {
        return key
    }
}
