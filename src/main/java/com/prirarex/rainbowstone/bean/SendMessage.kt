/*
 * Mutable data class for a message record in which every value, including times and seq, is a
 * String.
 */
package com.prirarex.rainbowstone.bean

/**
 * Only ack, echo, messageType and version have defaults, so callers must pass the other eleven
 * fields.
 */
data class SendMessage(
    var ack: String = "yes",
    var content: String,
    var deviceUnique: String,
    var echo: String = "yes",
    var endPointType: String,
    var gatherTime: String,
    var messageType: String = "once",
    var platform: String,
    var productId: String,
    var sendTime: String,
    var ackTime: String,
    var seq: String,
    var serviceTime: String,
    var unique: String,
    var version: String = "1"
)
