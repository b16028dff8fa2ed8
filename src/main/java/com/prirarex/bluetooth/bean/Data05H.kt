/*
 * Holds a command id, its send and overdue times, and command data.
 */
package com.prirarex.bluetooth.bean

data class Data05H(
    val cmdId: Long,
    val sendTime: Long,
    val overdueTime: Long,
    val cmdData: Long,
)
