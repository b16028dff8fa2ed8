/*
 * Enables indications on the read characteristic of the connected GATT server, polling every 100
 * ms until the service, characteristic and descriptor are all found. It first marks the connect
 * state as opening notifications and returns at once if no GATT connection is held. A successful
 * descriptor write ends the job by cancelling the caller's scope.
 */
package com.prirarex.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Build
import com.prirarex.bluetooth.constants.ConnectState
import com.prirarex.bluetooth.constants.Uuid
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import java.util.UUID

internal suspend fun CoroutineScope.openNotificationJob() {
    BleRepository.connectState.value = ConnectState.NOTIFICATION_OPENING
    val bluetoothGatt = BleManager.bluetoothGatt ?: return
    // 循环重试, 直到拿到描述符并写入通知
    while (true) {
        val characteristic = bluetoothGatt
            .getService(UUID.fromString(Uuid.SERVICE_UUID))
            ?.getCharacteristic(UUID.fromString(Uuid.READ_UUID))
        if (characteristic != null) {
            bluetoothGatt.setCharacteristicNotification(characteristic, true)
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
        }
        val descriptor = characteristic
            ?.getDescriptor(UUID.fromString(Uuid.DESCRIPTOR_UUID))
        if (descriptor != null) {
            // The value-setter form is deprecated from API 33, so newer versions pass the value
            // directly to writeDescriptor.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                @Suppress("DEPRECATION")
                bluetoothGatt.writeDescriptor(descriptor)
            } else {
                bluetoothGatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
            }
            // cancel() only marks the scope as cancelled; the delay below is the suspension point
            // that throws and leaves the loop.
            cancel()
        }
        delay(100)
    }
}
