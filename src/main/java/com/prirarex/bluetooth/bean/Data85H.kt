/*
 * Holds a command id with its execution and return state codes.
 */
package com.prirarex.bluetooth.bean

data class Data85H(
    val cmdId: Long,
    val cmdExecState: Int,
    val cmdBackState: Int,
)
