package app.device

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A message pushed to the user (Gson reads it from the push payload), one row of message_center.
 * type, time and mac are the endPointType, sendTime and deviceUnique columns; description is only
 * shown, not stored. status: 0 unread, 1 read.
 */
@Entity(tableName = "message_center")
data class Message(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var userId: String? = null,
    var unique: String? = null,
    var deviceUnique: String? = null,
    var seq: String? = null,
    var endPointType: String? = null,
    var platform: String? = null,
    var productId: String? = null,
    var content: String? = null,
    var gatherTime: String? = null,
    var sendTime: String? = null,
    var serviceTime: String? = null,
    var ackTime: String? = null,
    var messageType: String? = null,
    var echo: String? = null,
    var ack: String? = null,
    var version: String? = null,
    var status: Int = 0,
) {
    @Ignore
    var description: String = ""

    var type: String?
        get() = endPointType
        set(value) { endPointType = value }

    var time: String?
        get() = sendTime
        set(value) { sendTime = value }

    val mac: String?
        get() = deviceUnique
}
