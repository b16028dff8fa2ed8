/*
 * Holds device status as flows that any collector can read: whether location is on, whether the
 * active network has validated internet, and the default locale's country. init reads all three
 * once and emits them, then registers a receiver that emits the location state again whenever
 * providers change. Within this object, internet and country are set only in init, so init must
 * run before collectors can rely on those values.
 */
package com.prirarex.rainbowstone.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.emitToMutableFlow
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.log.RcLog as AppLog
import app.permission.PermissionSettings

object PhoneStatusRepository {

    /**
     * A replay of 1 gives each new collector the latest location state; getLocationEnabledFlow
     * hands it out still mutable.
     */
    private val locationEnabledFlow = MutableSharedFlow<Boolean>(1)
    fun getLocationEnabledFlow(): MutableSharedFlow<Boolean> {
        return locationEnabledFlow
    }
    val internetFlow = MutableSharedFlow<Boolean>(1)
    /**
     * internetFlow is public, so Kotlin already generates a JVM getter named getInternetFlow;
     * JvmName renames this function to avoid that clash.
     */
    @JvmName("internetFlowOf")
    fun getInternetFlow(): MutableSharedFlow<Boolean> {
        return internetFlow
    }

    /**
     * A StateFlow needs an initial value; the country emitted in init replaces it.
     */
    val countryFlow = MutableStateFlow("")

    /**
     * Built once and kept, so later init calls reuse the same receiver object.
     */
    private var locationReceiver: BroadcastReceiver? = null

    fun init(context: Context) {
        AppLog.logDebug("PhoneStatusRepository", "[init] ")
        val isLocationEnabled = PermissionSettings.isLocationEnabled(context)
        MainScope().emitToFlow(locationEnabledFlow, isLocationEnabled)
        val country = Locale.getDefault().country
        MainScope().emitToMutableFlow(countryFlow, country)
        // Internet counts as present only when the active network reports
        // NET_CAPABILITY_VALIDATED; a missing manager, no active network or null capabilities all
        // give false.
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val hasInternet = manager?.getNetworkCapabilities(manager.activeNetwork)?.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } ?: false
        AppLog.logDebug("PhoneStatusRepository", "[init]hasInternet: ${hasInternet}")
        MainScope().emitToFlow(internetFlow, hasInternet)
        initBroadcastReceiver(context)
    }

    private fun initBroadcastReceiver(context: Context) {
        // Only creation of the receiver is guarded; registerReceiver below runs on every init
        // call.
        if (null == locationReceiver) {
            locationReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    AppLog.logDebug("PhoneStatusRepository",
                        "[onReceive]action:${intent.action} ")
                    when (intent.action) {
                        // The location state is read again from settings rather than taken from
                        // the intent's extras.
                        LocationManager.PROVIDERS_CHANGED_ACTION -> {
                            val isLocationEnabled = PermissionSettings.isLocationEnabled(context)
                            AppLog.logDebug("PhoneStatusRepository", "[onReceive]isLocationEnabled:${isLocationEnabled}")
                            MainScope().emitToFlow(getLocationEnabledFlow(), isLocationEnabled)
                        }
                    }
                }
            }
        }

        context.registerReceiver(locationReceiver, IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        })
    }
}
