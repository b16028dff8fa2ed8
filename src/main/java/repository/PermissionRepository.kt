/*
 * Keeps a per-permission "allow asking" flag, persisted in shared preferences, for a set of
 * runtime permissions chosen by the device's SDK level. Each permission gets a state flow that
 * starts as null; the init block loads the stored value (default true) on the IO dispatcher, then
 * writes every later non-null value back to preferences. isAllowAsk waits for that first load, and
 * neverAsk sets the flag to false, which the same collector then persists.
 */
package repository

import android.Manifest
import android.os.Build
import app.log.RcLog
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import com.prirarex.rainbowstone.ktx.emitValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object PermissionRepository {

    private val ioScope = MainScope()

    /**
     * The keys of permissionFlows come from this list, so a permission absent for the running SDK
     * level has no flag at all.
     */
    private val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayListOf(
            Manifest.permission.REQUEST_OBSERVE_COMPANION_DEVICE_PRESENCE,
            Manifest.permission.NEARBY_WIFI_DEVICES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayListOf(
            Manifest.permission.REQUEST_OBSERVE_COMPANION_DEVICE_PRESENCE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    } else {
        arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    }

    /**
     * Null marks a flag not yet loaded from preferences, letting isAllowAsk wait instead of
     * reading a default.
     */
    private val permissionFlows = permissionList.associateWith {
        MutableStateFlow<Boolean?>(null)
    }

    init {
        ioScope.launch(Dispatchers.IO) {
            permissionFlows.forEach {
                val allowAsk =
                    PreferenceStore.sharedPreferences.getBoolean(it.key, true)
                RcLog.logDebug("PermissionRepository", "[init][allowAsk]${it.key}:$allowAsk ")

                // Each permission gets its own coroutine because collectLatest does not return
                // while the flow stays active; collecting inline would stall the loop at the first
                // key.
                ioScope.launch(Dispatchers.IO) {
                    emitValue(it.value, allowAsk)
                    // Persist every later change of the flag
                    it.value.filterNotNull().collectLatest { allowed ->
                        RcLog.logDebug("PermissionRepository", "${it.key} changed:$allowed ")
                        PreferenceStore.put(it.key, allowed)
                    }
                }

            }
        }
    }

    // Suspends until the stored flag for the permission has been loaded
    suspend fun isAllowAsk(permission: String): Boolean {
        // A permission outside the list has no flow and yields false, and runCatching turns any
        // failure into false too.
        return runCatching {
            permissionFlows[permission]?.filterNotNull()?.first() ?: false
        }.getOrNull() ?: false
    }

    /**
     * Returns the launched job so callers can join it; the preference write happens afterwards in
     * the init collector, and an unknown permission changes nothing.
     */
    fun neverAsk(permission: String): Job = ioScope.launch(Dispatchers.IO) {
        permissionFlows[permission]?.emit(false)
    }
}
