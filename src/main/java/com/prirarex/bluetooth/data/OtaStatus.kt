/*
 * Pairs an OTA state with integer progress; deviceId defaults to empty.
 */
package com.prirarex.bluetooth.data

import com.prirarex.bluetooth.constants.OtaState

data class OtaStatus(
    val state: OtaState,
    val progress: Int,
    val deviceId: String = "",
)
