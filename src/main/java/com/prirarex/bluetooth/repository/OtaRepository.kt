/*
 * Holds the firmware-upgrade state and progress as two state flows, and merges them with the
 * target address from BleRepository into one OtaStatus stream. isUpgrading reads the state, and
 * reset and exitOta set it back to IDLE. The object also tracks open activities for finishAll, but
 * only once activityCallbacks has been registered with the Application.
 */
package com.prirarex.bluetooth.repository

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.prirarex.bluetooth.constants.OtaState
import com.prirarex.bluetooth.data.OtaStatus
import com.prirarex.extension.emit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

object OtaRepository {
    private const val TAG = "OtaRepository"

    internal val otaStateFlow: MutableStateFlow<OtaState> = MutableStateFlow(OtaState.IDLE)

    internal val otaProgressFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * combine emits whenever either flow changes and reads the address only at that moment, using
     * an empty string when it is null; a change of address alone emits nothing.
     */
    val otaStatusFlow: Flow<OtaStatus> = otaStateFlow.combine(otaProgressFlow) { state, progress ->
        OtaStatus(state, progress, BleRepository.targetAddress.value ?: "")
    }

    /**
     * These accessors hand out the same flow objects as the fields above, under other names.
     */
    val otaState get() = otaStateFlow
    val otaProgress get() = otaProgressFlow
    fun otaStateFlow() = otaStateFlow
    val otaInfoFlow get() = otaStatusFlow

    /** Progress the device acknowledges, in percent. */
    val otaIndexFlow = MutableStateFlow(0)

    /** Nothing in the app feeds these; they stay empty. */
    fun networkInfoFlow() = emptyFlow<Unit>()
    fun manufactureInfoFlow() = emptyFlow<Unit>()
    fun consumeMediaSubscribeResult() = emptyFlow<Unit>()

    /** Ends an upgrade, if any, and clears its progress. */
    fun reset() {
        // The state goes to IDLE through the emit extension on a new MainScope, while progress is
        // written directly.
        exitOta()
        otaProgressFlow.value = 0
    }

    fun release() = reset()

    /** The open activities, kept by [activityCallbacks] once registered with the Application. */
    private val activities = ArrayList<Activity>()

    fun hasActivities() = activities.isNotEmpty()

    fun finishAll() {
        // Iterates over a copy, so removals by onActivityDestroyed cannot change the list during
        // the loop.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
        override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    fun isUpgrading() : Boolean {
        Log.d(TAG, "[isUpgrading]otaState: ${otaStateFlow.value}")
        // Only ENTERING, CALCULATING and UPGRADING count as upgrading; every other state gives
        // false.
        return (otaStateFlow.value == OtaState.ENTERING
                || otaStateFlow.value == OtaState.CALCULATING
                || otaStateFlow.value == OtaState.UPGRADING)
    }

    fun exitOta() {
        MainScope().emit(otaStateFlow, OtaState.IDLE)
    }
}
