/*
 * Holds a head address, a characteristic value and a command number.
 */
package com.prirarex.bluetooth.bean

data class Data22H(
    val headAddress: Int,
    val characteristic: Int,
    val cmd: Long
)
