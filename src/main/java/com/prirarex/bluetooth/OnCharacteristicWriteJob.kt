/*
 * Marks the pending characteristic write finished by clearing writeBusy.
 */
package com.prirarex.bluetooth

internal object OnCharacteristicWriteJob {
    suspend fun run() {
        BleManager.writeBusy.value = false
    }
}
