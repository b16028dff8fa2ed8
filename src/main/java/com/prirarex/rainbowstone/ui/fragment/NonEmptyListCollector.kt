/*
 * Collector wrapper that forwards a list downstream only when it has at least one element, so
 * empty lists are silently dropped.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.device.DeviceDpBean
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListCollector(
    private val downstream: FlowCollector<List<DeviceDpBean>>
) : FlowCollector<List<DeviceDpBean>> {
    override suspend fun emit(value: List<DeviceDpBean>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
