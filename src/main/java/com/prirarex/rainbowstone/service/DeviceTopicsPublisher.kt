/*
 * Copies the checked device's identifiers into the shared service state, builds that device's MQTT
 * topic list and swaps it into the service's pending topics. Whether the old topics are
 * unsubscribed first depends on whether the service is online with topics already pending.
 */
package com.prirarex.rainbowstone.service

import com.prirarex.rainbowstone.bean.CheckDevices

class DeviceTopicsPublisher(private val service: ForegroundService) {

    fun publish(devices: CheckDevices) = with(service) {
        productKey = devices.pid
        sn = devices.sn
        deviceId = devices.catSN
        clientId = ""
        pendingCheckDevices = true

        callRequestCommunicationType(devices.pid)

        val topics = mutableListOf<String>()
        // The topics are built from the fields set just above, so those assignments must come
        // first. A null or empty deviceId adds no fourth topic.
        topics.add("product/${productKey}/" + userId + "/toApp")
        topics.add("product/${productKey}/" + sn + "/toApp")
        topics.add("product/${productKey}/" + sn + "/toDevice/ack")

        if (!deviceId.isNullOrEmpty()) {
            topics.add("product/${productKey}/" + deviceId + "/toDevice/ack")
        }

        // Online: resubscribe only when topics were already subscribed; otherwise start the work loop
        mqttManager?.takeIf { it.isOnline() && pendingTopics.isNotEmpty() }?.let {
            if (pendingTopics.isNotEmpty()) {
                mqttManager?.unSubscribe(pendingTopics.toTypedArray())

                pendingTopics.run {
                    clear()
                    addAll(topics)
                }

                callSendPendingTopics()
            }
        } ?: let {
            // This branch runs when the manager is null, when it is offline, or when it is online
            // with no pending topics. For example, online with an empty list still starts the loop
            // and subscribes at once.
            pendingTopics.run {
                clear()
                addAll(topics)
            }

            callStartWorkLoop()
            // Already online: the running loop subscribes only when it connects
            if (mqttManager?.isOnline() == true) callSendPendingTopics()
        }
    }
}
