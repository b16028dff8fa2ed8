package com.prirarex.bluetooth.repository

import android.util.Log
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.bluetooth.data.OtaStatus
import com.prirarex.extension.emit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

object OtaRepository {
    private const val TAG = "OtaRepository"

    internal val otaStateFlow: MutableStateFlow<OtaState> = MutableStateFlow(OtaState.IDLE)

    internal val otaProgressFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Emits a new OtaStatus whenever either the state or the progress changes.
     */
    val otaStatusFlow: Flow<OtaStatus> = otaStateFlow.combine(otaProgressFlow) { state, progress ->
        OtaStatus(state, progress)
    }

    /**
     * Only ENTERING, CALCULATING and UPGRADING count as upgrading. IDLE and every other state
     * return false.
     */
    fun isUpgrading() : Boolean {
        Log.d(TAG, "[isUpgrading]otaState: ${otaStateFlow.value}")
        return (otaStateFlow.value == OtaState.ENTERING
                || otaStateFlow.value == OtaState.CALCULATING
                || otaStateFlow.value == OtaState.UPGRADING)
    }

    fun exitOta() {
        // Only the state is reset to IDLE. The progress flow keeps its last value.
        MainScope().emit(otaStateFlow, OtaState.IDLE)
    }
}
