/*
 * Reads a user's messages from the database message DAO and exposes them as flows that re-filter
 * whenever the account token changes, alongside two shared flows for passing messages and send
 * values between callers. The list flows combine AccountRepository.tokenFlow with the DAO flow, so
 * a null token yields an empty list and a token for a different user removes every row not owned
 * by that user.
 */
package repository

import com.google.gson.GsonBuilder
import app.dbmodule.DatabaseModule
import app.device.Message
import com.prirarex.rainbowstone.bean.SendValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

object MessageCenterRepository {
    val gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    // Call form MessageCenterRepository.instance
    val instance: MessageCenterRepository get() = this

    /**
     * The positional argument is the replay count, so each new collector immediately receives the
     * most recent message.
     */
    val messageChannel = MutableSharedFlow<Message>(1)
    /**
     * With no replay, a value emitted while nobody collects is lost; the one buffer slot lets a
     * single emission pass a slow collector without suspending.
     */
    val sendChannel = MutableSharedFlow<SendValue>(extraBufferCapacity = 1)

    fun getMessageIds(userId: String): List<Int> {
        return DatabaseModule.database.messageDao().getUnreadStatuses(userId)
    }

    fun getPagedMessages(userId: String, type: String, page: Int): Flow<List<Message>> {
        return combine(
            AccountRepository.tokenFlow,
            DatabaseModule.database.messageDao().getMessagesPage(userId, type, page), { token, messages ->
                if (token == null) mutableListOf()
                else messages.filter {
                    it.userId == token.userId && it.type == type
                }
            }
        )
    }

    fun getMessages(userId: String, type: String): Flow<List<Message>> {
        return combine(
            AccountRepository.tokenFlow,
            DatabaseModule.database.messageDao()
                .getMessages(userId, type), { token, messages ->
                if (token == null) mutableListOf()
                else messages.filter {
                    it.userId == token.userId && it.type == type

                }
            }
        )
    }
}
