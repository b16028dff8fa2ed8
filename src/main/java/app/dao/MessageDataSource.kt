package app.dao

import androidx.room.Dao
import app.device.Message
import kotlinx.coroutines.flow.Flow

/** The `message_center` table: messages pushed to the user, 10 to a page. SQL in MessageDao. */
@Dao
interface MessageDataSource {
    fun insert(message: Message): Long
    fun markAsRead(id: Int): Int
    fun markAllAsRead(): Int
    fun deleteById(id: Int)
    fun getMessages(userId: String, endPointType: String): Flow<List<Message>>
    fun getMessagesPage(userId: String, endPointType: String, page: Int): Flow<List<Message>>
    fun getUnreadStatuses(userId: String): List<Int>
}
