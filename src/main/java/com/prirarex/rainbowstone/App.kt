/*
 * Sets up process-wide services when the app process starts: logging, a crash handler, network
 * monitoring, database, preferences, phone-status and BLE managers, and AutoSize screen
 * adaptation. PreferenceStore.init runs before checkLoginState, whose background coroutine reads
 * the saved token and account JSON, parses them with Gson and publishes them on the main thread to
 * AccountRepository's flows. A registered network callback keeps the set of currently available
 * networks, guarded by locking on that set. Each change recomputes whether any tracked network is
 * validated and emits that boolean to PhoneStatusRepository.internetFlow.
 */
package com.prirarex.rainbowstone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.GsonBuilder
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.utils.AppHolder
import app.dbmodule.DatabaseModule
import app.log.RcLog
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.rainbowstone.ktx.emitToFlow
import repository.AccountRepository
import com.prirarex.rainbowstone.repository.PhoneStatusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

class App : Hilt_App(), Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "App"

    }
    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())

        // 创建并设置日志管理器
        RcLog.init(this, 10485760L)
        // From here on, an exception no thread catches reaches uncaughtException below instead of
        // the platform's default handler.
        Thread.setDefaultUncaughtExceptionHandler(this)

        initNetworkCallback()
        DatabaseModule.init(this)
        AppHolder.init(this)
        PreferenceStore.init(this)
        PhoneStatusRepository.init(this)
        checkLoginState()
        BleManager.instance.init(this, true)
        initAutoSize()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        RcLog.logErrorWithThrowable(TAG, "[uncaughtException]", e)
        exitProcess(0)
    }

    private fun checkLoginState(){
        // Runs off the main thread so that preference reads and JSON parsing do not block startup.
        MainScope().launch(Dispatchers.IO) {
            val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
            // When no token is stored, the empty-string default makes Gson return null, so a null
            // token is emitted to tokenFlow.
            val tokenBean = gson.fromJson(
                PreferenceStore.preferences.getString("token", "") as String, TokenBean::class.java
            )
            // 按存储值的类型读取账号信息
            val valueType: Class<*> = String::class.java
            // valueType is fixed to String, so only the getString branch is chosen; an empty or
            // absent value also parses to a null accountInfo.
            val accountInfoJson: String? = when (valueType) {
                String::class.java -> PreferenceStore.preferences.getString("account_info", "")
                Boolean::class.javaObjectType -> PreferenceStore.preferences.getBoolean("account_info", false) as String
                Int::class.javaObjectType -> PreferenceStore.preferences.getInt("account_info", -1) as String
                Float::class.javaObjectType -> PreferenceStore.preferences.getFloat("account_info", -1.0f) as String
                Long::class.javaObjectType -> PreferenceStore.preferences.getLong("account_info", -1L) as String
                else -> null
            }
            val accountInfo = gson.fromJson(
                accountInfoJson,
                AccountInfo::class.java
            )
            RcLog.logDebug(TAG, "[checkLoginState]tokenBean:${tokenBean}")
            RcLog.logDebug(TAG, "[checkLoginState]accountInfo:${accountInfo}")

            // Both values are emitted on the main thread, the token before the account info.
            withContext(Dispatchers.Main) {
                emitToFlow(AccountRepository.tokenFlow, tokenBean)
                emitToFlow(AccountRepository.accountInfoFlow, accountInfo)
            }
        }
    }

    private fun initAutoSize(){
        AutoSize.initCompatMultiProcess(this)
        val autoSizeConfig = AutoSizeConfig.getInstance()
        autoSizeConfig.setCustomFragment(true)

        // Both adapt hooks are empty, so AutoSize adapts each screen without extra per-activity
        // work.
        autoSizeConfig.setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any, activity: Activity) {
            }

            override fun onAdaptAfter(target: Any, activity: Activity) {
            }

        })

        // Adapting on width with useDeviceSize false sizes layouts against the screen width rather
        // than the full physical device size.
        autoSizeConfig.setUseDeviceSize(false)//是否使用设备的实际尺寸做适配
        autoSizeConfig.setLog(false)//是否打开 AutoSize 的内部日志
        autoSizeConfig.setBaseOnWidth(true)
    }

    /**
     * Stays null until initNetworkCallback first runs; the null check there keeps a single
     * callback object.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    @SuppressLint("MissingPermission")
    private fun initNetworkCallback() {
        RcLog.logDebug(TAG, "[initNetworkCallback]")
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetwork
        if (networkCallback == null) {
            // These callbacks arrive off the main thread and change the networks set, so every
            // access locks on that set.
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    RcLog.logDebug(
                        TAG,
                        "[onAvailable]network: $network, networkCapabilities: ${networkCapabilities}"
                    )
                    synchronized(networks) {
                        networks.add(network)
                    }
                    // Recomputed on every change, since adding a network does not tell whether it
                    // has validated internet yet.
                    syncInternetStatus()
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    RcLog.logDebug(
                        TAG,
                        "[onCapabilitiesChanged]network: $network, networkCapabilities: $networkCapabilities"
                    )
                    syncInternetStatus()
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    RcLog.logDebug(TAG, "[onLost]network:$network")
                    synchronized(networks) {
                        networks.remove(network)
                    }
                    syncInternetStatus()
                }
            }
        }
        networkCallback?.let {
            // The request is built with no added settings, and each report it yields goes to the
            // callback above.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                it
            )
        }

    }
    /**
     * Holds networks reported available and not yet lost; as a set, a repeated onAvailable for the
     * same network does not add it twice.
     */
    private var networks: MutableSet<Network> = mutableSetOf()

    @SuppressLint("MissingPermission")
    private fun syncInternetStatus() {
        RcLog.logDebug(TAG, "[syncInternetStatus]")
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var hasInternet = false
        synchronized(networks) {
            for (network in networks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    hasInternet = true
                }
                if (hasInternet) {
                    break
                }
            }
        }
        RcLog.logDebug(TAG, "[syncInternetStatus]hasInternet:$hasInternet")
        // A new MainScope is created for each emit, so the boolean reaches the flow from the main
        // dispatcher.
        MainScope().emitToFlow(PhoneStatusRepository.internetFlow, hasInternet)
    }

    private inner class ApplicationLifecycleObserver :
        DefaultLifecycleObserver {

    }
}
