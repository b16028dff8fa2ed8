package com.prirarex.rainbowstone.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.dbmodule.DatabaseModule
import app.log.RcLog as AppLog
import com.google.gson.Gson
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.ktx.launchAndCollect
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccountRepository
import repository.ApiDeviceRepository
import repository.DevicesRepository
import repository.LanguageRepository
import repository.MessageCenterRepository
import javax.inject.Inject

/**
 * Keeps the app alive in the background while a user is logged in, and listens for device
 * messages: it follows the checked device (DeviceCheckFlowCollector), keeps a broker link
 * subscribed to that device's topics (work loop), hands each message to onMessageArrivedCoroutine,
 * sends the values queued on MessageCenterRepository.sendChannel (SendValueCollector) and asks the
 * cloud for firmware updates (OtaInfoFlowCollector).
 */
@AndroidEntryPoint
class ForegroundService : Hilt_ForegroundService() {

    @Inject
    lateinit var gson: Gson

    val gsonMessageCenter: Gson get() = MessageCenterRepository.gson

    val apiService by lazy { ApiDeviceRepository() }

    // The logged-in user (token userId); the user topic and stored alarms carry it
    @get:JvmName("getLoginUserId")
    var userId = ""

    // The checked device: pid, sn (its BLE MAC) and catSN
    var productKey: String? = null
    var sn = ""
    @get:JvmName("getCatSN") @set:JvmName("setCatSN")
    var deviceId: String? = null

    // Client id of the current broker link (from the mqttChannel reply)
    var clientId = ""

    // Set when the checked device changes, cleared once its communication type is known
    var pendingCheckDevices = false

    val pendingTopics = mutableListOf<String>()

    var mqttManager: MqttManager? = null

    private var workLoop: Job? = null

    // Messages are handled one at a time, in the order they arrive
    private val messageDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, buildNotification(CHANNEL_ID, NotificationManager.IMPORTANCE_LOW,
            resolveStringOf(R.string.message_service_e)))
        lifecycleScope.launch {
            AccountRepository.tokenFlow.collect {
                // A new login (or a logout) ends the link of the previous one; the loop opens the next
                userId = it?.userId ?: ""
                callStopMqtt()
                // The user topic names the user: topics already built are rebuilt for a new login
                if (it != null && productKey != null) DevicesRepository.checkDevicesChannel.replayCache.lastOrNull()?.let { devices ->
                    DeviceTopicsPublisher(this@ForegroundService).publish(devices)
                }
            }
        }
        lifecycleScope.launch { DeviceCheckFlowCollector(this@ForegroundService).collect() }
        lifecycleScope.launch { OtaInfoFlowCollector(this@ForegroundService).collect() }
        lifecycleScope.launch { MessageCenterRepository.sendChannel.collect(SendValueCollector(this@ForegroundService)) }
    }

    override fun onDestroy() {
        mqttManager?.let { Thread { it.disconnect() }.start() }
        mqttManager = null
        super.onDestroy()
    }

    fun resolveStringOf(@StringRes id: Int): String = LanguageRepository.formatResource(id)

    /** Stores the device's line type from its product's communication type ("ble", "net" or both). */
    fun callRequestCommunicationType(pid: String) {
        val mac = sn
        lifecycleScope.launchAndCollect({ apiService.getCommunicationType(pid) }) {
            setOnSuccess { type ->
                pendingCheckDevices = false
                // lineType: 1 BLE only (the default), 0 network only, 2 both
                val lineType = if (!type.contains("net")) 1 else if (type.contains("ble")) 2 else 0
                lifecycleScope.launch(Dispatchers.IO) { DatabaseModule.getDatabase().deviceDao().updateLineType(mac, lineType) }
            }
        }
    }

    /** Subscribes the current topic list on the live link. */
    fun callSendPendingTopics() {
        AppLog.d(TAG, "[subscribe] $pendingTopics")
        mqttManager?.subscribe(pendingTopics.toTypedArray())
    }

    /** Starts (once) the loop that keeps the broker link up while a user is logged in. */
    fun callStartWorkLoop() {
        if (workLoop?.isActive == true) return
        workLoop = lifecycleScope.launch {
            while (isActive) {
                if (userId.isNotEmpty()) {
                    if (pendingCheckDevices) productKey?.let { callRequestCommunicationType(it) }
                    if (mqttManager?.isOnline() != true) runCatching { connectMqtt() }
                        .onFailure { AppLog.w(TAG, "[connect] $it") }
                }
                delay(RETRY_DELAY)
            }
        }
    }

    private suspend fun connectMqtt() {
        val user = userId
        val reply = apiService.getMqttChannel(user).data ?: return
        val channel = gson.fromJson(reply, MqttChannel::class.java)
        clientId = channel.clientId
        val manager = MqttManager(channel, ::onMqttMessage) { lifecycleScope.launch { onMqttLost() } }
        withContext(Dispatchers.IO) { manager.connect() }
        // The login changed while connecting: this link belongs to the previous one
        if (user != userId) {
            withContext(Dispatchers.IO) { manager.disconnect() }
            return
        }
        mqttManager = manager
        AppLog.d(TAG, "[connect] ${channel.uri} as $clientId")
        callSendPendingTopics()
        // Over the network the bike is reached through this link
        if (DevicesRepository.mode == "net") OnlineStatusPublisher(this).publish()
    }

    private fun onMqttMessage(topic: String, payload: String) {
        lifecycleScope.launch(messageDispatcher) { onMessageArrivedCoroutine(this@ForegroundService, topic, payload) }
    }

    private fun onMqttLost() {
        mqttManager = null
        if (DevicesRepository.mode == "net") OfflineStatusPublisher(this).publish()
    }

    private suspend fun callStopMqtt() {
        val manager = mqttManager ?: return
        mqttManager = null
        withContext(Dispatchers.IO) { manager.disconnect() }
    }

    fun callQueryOtaInfo(requestInfo: OtaRequestInfo) {
        lifecycleScope.launchAndCollect({ queryOtaInfoCoroutine(this, requestInfo) }, OtaCollectBlock(this))
    }

    /** An alarm of [type] (low_power, shake_alarm) as a notification; a newer one of a type replaces the older. */
    fun callShowNotification(text: String, type: String) {
        getSystemService(NotificationManager::class.java)!!
            .notify(type.hashCode(), buildNotification(ALARM_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH, text))
    }

    private fun buildNotification(channelId: String, importance: Int, text: String): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, resolveStringOf(R.string.message_service_e), importance))
        }
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(resolveStringOf(R.string.app_name))
            .setContentText(text)
            .build()
    }

    companion object {
        private const val TAG = "ForegroundService"
        private const val CHANNEL_ID = "foreground_service"
        private const val ALARM_CHANNEL_ID = "device_alarm"
        private const val NOTIFICATION_ID = 1
        private const val RETRY_DELAY = 5_000L
    }
}
