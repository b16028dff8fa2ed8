/*
 * Carries one message record as mutable properties, with every string nullable.
 */
package com.prirarex.rainbowstone.bean

/**
 * Generated equality covers every field, so toggling checked or editModel changes equals and
 * hashCode.
 */
data class MessageBean(
    var id: Int,
    var userId: String?,
    var unique: String?,
    var ackTime: String?,
    var serviceTime: String?,
    var seq: String?,
    var sendTime: String?,
    var productId: String?,
    var platform: String?,
    var messageType: String?,
    var gatherTime: String?,
    var endPointType: String?,
    var echo: String?,
    var deviceUnique: String?,
    var content: String?,
    var ack: String?,
    var status: Int,
    var checked: Boolean,
    var editModel: Boolean
)
