/*
 * A flow over upstream that hides empty lists. Each collect starts a new upstream collection whose
 * values pass through NonEmptyListCollector.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.device.DeviceDpBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListFlow(
    private val upstream: Flow<List<DeviceDpBean>>
) : Flow<List<DeviceDpBean>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceDpBean>>) {
        upstream.collect(NonEmptyListCollector(collector))
    }
}
