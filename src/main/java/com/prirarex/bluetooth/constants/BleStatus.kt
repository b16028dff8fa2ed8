/*
 * Holds a connection state, idle by default, and an optional address.
 */
package com.prirarex.bluetooth.constants

data class BleStatus(
    val connectState: ConnectState = ConnectState.IDLE,
    val address: String? = null,
)
