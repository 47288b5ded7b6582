/*
 * Reads and writes colour and message rows through the database of the given ColorDao, handing
 * prepared queries and entities to helper tasks run by CoroutinesRoom.execute. Reads bind a single
 * ID parameter and cast the returned rows to the expected list type, while writes run with the
 * transaction flag set.
 */
package app.dao2

import android.os.CancellationSignal
import app.dao.ColorDao
import app.dao.ColorQueryCallable
import app.dao.SettingWriteTask
import app.model.ColorOption
import app.relation.MessageWrapper
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class MessageRepository(val db: ColorDao) {
    /**
     * 根据消息 ID 查询消息列表
     */
    suspend fun getMessagesById(messageId: Int): ArrayList<ColorOption> {
        val query = "SELECT * FROM fake_entity_message WHERE message_id = ?"
        // One bind argument is reserved and filled at index 1, since SQLite bind indexes start at
        // 1.
        val statement = RoomSQLiteQuery.acquire(query, 1)
        statement.bindLong(1, messageId.toLong())

        val cancellationSignal = CancellationSignal()
        val queryable = ColorQueryCallable(db, statement, 2)
        val wrappers = CoroutinesRoom.execute(
            db.database,
            false,
            cancellationSignal,
            queryable
        ) as List<MessageWrapper>

        // 将 MessageWrapper 列表平铺成 MessageEntity 列表
        return ArrayList<ColorOption>().apply {
            // Messages from every wrapper are appended in wrapper order, so one wrapper can add
            // several entries.
            wrappers.forEach { addAll(it.messages) }
        }
    }

    /**
     * 逐条写入消息
     */
    suspend fun insertMessages(messages: ArrayList<ColorOption>) {
        // Each message gets its own transaction, so if one write throws, earlier messages stay
        // written and later ones are skipped.
        messages.forEach { message ->
            CoroutinesRoom.execute(
                db.database,
                true,
                SettingWriteTask(db, message, 0)
            )
        }
    }

    /**
     * 写入单条消息
     */
    suspend fun insertMessage(message: ColorOption) {
        CoroutinesRoom.execute(db.database, true, SettingWriteTask(db, message, 1))
    }

    /** The colour rules of a story (the preview's fetch). */
    suspend fun fetchPayloads(storyId: Int): List<ColorOption> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_color WHERE story_id = ?", 1)
        statement.bindLong(1, storyId.toLong())
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(db.database, false, CancellationSignal(), ColorQueryCallable(db, statement, 0)) as List<ColorOption>
    }
}
