package app.dao2

import android.os.CancellationSignal
import app.dao.ColorDao
import app.dao.ColorQueryCallable
import app.dao.SettingWriteTask
import app.model.ColorOption
import entity.MessageEntity
import room.ThemeMode
import sql.SqlQuery

class MessageRepository(val db: ColorDao) {
    /**
     * 根据消息 ID 查询消息列表
     */
    suspend fun getMessagesById(messageId: Int): ArrayList<MessageEntity> {
        val query = "SELECT * FROM fake_entity_message WHERE message_id = ?"
        val statement = SqlQuery.acquire(1, query)
        // Placeholder indices start at 1; the Int ID is widened to Long for binding.
        statement.bindLong(1, messageId.toLong())

        val cancellationSignal = CancellationSignal()
        val queryable = ColorQueryCallable(db, statement, 2)
        val wrappers = ThemeMode.query(
            db.database,
            cancellationSignal,
            queryable
        )

        // 将 MessageWrapper 列表平铺成 MessageEntity 列表
        return ArrayList<MessageEntity>().apply {
            // Each wrapper may hold several messages; no matching rows yields an empty list.
            wrappers.forEach { addAll(it.messages) }
        }
    }

    /**
     * 逐条写入消息
     */
    suspend fun insertMessages(messages: ArrayList<ColorOption>) {
        // One write per message: an empty list writes nothing, and an exception stops the loop
        // before later messages.
        messages.forEach { message ->
            ThemeMode.write(
                db.database,
                SettingWriteTask(db, message, 0)
            )
        }
    }

    /**
     * 写入单条消息
     */
    suspend fun insertMessage(message: ColorOption) {
        ThemeMode.write(db.database, SettingWriteTask(db, message, 1))
    }
}
