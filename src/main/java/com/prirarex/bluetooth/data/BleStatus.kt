/*
 * Immutable connection snapshot whose defaults mean idle, no device, permission granted and no
 * error.
 */
package com.prirarex.bluetooth.data

import com.prirarex.bluetooth.constants.ConnectState

data class BleStatus(
    val connectState: ConnectState = ConnectState.IDLE,
    val address: String? = null,
    val pid: String? = null,
    val hasConnectPermission: Boolean = true,
    val errorMessage: String? = null,
)
