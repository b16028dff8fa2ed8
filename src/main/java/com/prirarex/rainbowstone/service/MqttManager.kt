package com.prirarex.rainbowstone.service

import app.log.RcLog as AppLog
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/** The reply of `/api/device/ext/message/user/mqttChannel/{userId}` (a JSON string). */
data class MqttChannel(val uri: String, val clientId: String, val username: String, val password: String)

/**
 * The service's link to the message broker: one Paho client per channel. Every message goes to
 * [onMessage] (on Paho's thread); [onLost] runs when the broker drops the link.
 */
class MqttManager(
    channel: MqttChannel,
    private val onMessage: (topic: String, payload: String) -> Unit,
    private val onLost: () -> Unit
) : MqttCallback {

    private val client = MqttAsyncClient(channel.uri, channel.clientId, MemoryPersistence())
    private val options = MqttConnectOptions().apply {
        userName = channel.username
        password = channel.password.toCharArray()
        isCleanSession = true
    }

    init {
        client.setCallback(this)
    }

    /** Blocks until the broker accepts the login; throws when it refuses or can't be reached. */
    fun connect() {
        try {
            client.connect(options).waitForCompletion(TIMEOUT)
        } catch (e: Exception) {
            client.close(true)
            throw e
        }
    }

    fun isOnline(): Boolean = client.isConnected

    fun subscribe(topics: Array<String>) {
        if (topics.isEmpty()) return
        runCatching { client.subscribe(topics, IntArray(topics.size) { 1 }) }
            .onFailure { AppLog.logError(TAG, "[subscribe] ${topics.toList()}: $it") }
    }

    fun unSubscribe(topics: Array<String>) {
        if (topics.isEmpty()) return
        runCatching { client.unsubscribe(topics) }
            .onFailure { AppLog.logError(TAG, "[unSubscribe] ${topics.toList()}: $it") }
    }

    fun disconnect() {
        runCatching { client.disconnect().waitForCompletion(TIMEOUT) }
        runCatching { client.close(true) }
    }

    override fun connectionLost(cause: Throwable?) {
        AppLog.w(TAG, "[connectionLost] $cause")
        onLost()
    }

    override fun messageArrived(topic: String, message: MqttMessage) {
        onMessage(topic, String(message.payload, Charsets.UTF_8))
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }

    companion object {
        private const val TAG = "MqttManager"
        private const val TIMEOUT = 10_000L
    }
}
