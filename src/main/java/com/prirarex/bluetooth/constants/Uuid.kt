/*
 * Holds GATT UUID strings for the private service, its write and notify characteristics, and the
 * notify descriptor.
 */
package com.prirarex.bluetooth.constants

object Uuid {
    // 私有服务
    const val SERVICE_UUID = "8ec94e30-f315-4f60-9fb8-838830daea51"

    // 写特征值
    const val WRITE_UUID = "8ec94e32-f315-4f60-9fb8-838830daea51"

    // 通知特征值
    const val READ_UUID = "8ec94e31-f315-4f60-9fb8-838830daea51"

    // 通知描述
    const val DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb"
}
