/*
 * Bundles a DataBean with its source device, service and characteristic UUIDs, and its check
 * outcome.
 */
package com.prirarex.bluetooth.bean

import android.bluetooth.BluetoothDevice
import java.util.UUID

data class ReceivedData(
    val device: BluetoothDevice,
    val service: UUID,
    val characteristic: UUID,
    val dataBean: DataBean,
    val isCheckSuccess: Boolean
)
