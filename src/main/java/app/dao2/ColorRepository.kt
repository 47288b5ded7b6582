/*
 * Reads and writes the single common-settings row through Room, and fulfils FileDao by forwarding
 * fetchConfig and saveConfig to those two methods. Reads run outside a transaction and map one
 * cursor row into a TextSizeConfig, or give null when the table is empty. Writes run inside a Room
 * transaction through ColorWriteCallable.
 */
package app.dao2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.dao.ColorWriteCallable
import app.dao.ColorWriteDao
import app.model.TextSizeConfig
import dao.FileDao
import java.util.concurrent.Callable

/**
 * The common settings (text sizes, status bar) of fake_entity_common_settings: one row.
 */
class ColorRepository(val dao: ColorWriteDao) : FileDao {

    override suspend fun fetchConfig() = getTextSizeConfig()

    override suspend fun saveConfig(config: TextSizeConfig) = insertTextSizeConfig(config)


    suspend fun getTextSizeConfig(): TextSizeConfig? {
        // ORDER BY with LIMIT 1 makes the lowest common_settings_id win if more than one row
        // exists. The 0 means the query has no bind arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_common_settings ORDER BY common_settings_id LIMIT 1", 0)
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), Callable {
            try {
                query(dao.database, query, false, null).use { c ->
                    if (!c.moveToFirst()) return@use null
                    // getColumnIndexOrThrow throws IllegalArgumentException for any column the
                    // table lacks, so every column named here must exist in the schema.
                    TextSizeConfig(c.getInt(c.getColumnIndexOrThrow("common_settings_id"))).apply {
                        textSize = c.getInt(c.getColumnIndexOrThrow("text_size_difference"))
                        titleTextSizeDifference = c.getInt(c.getColumnIndexOrThrow("title_text_size_difference"))
                        headerIconSizeDifference = c.getInt(c.getColumnIndexOrThrow("header_icon_size_difference"))
                        userNameTextSize = c.getInt(c.getColumnIndexOrThrow("username_text_size_difference"))
                        userAvatarSizeDifference = c.getInt(c.getColumnIndexOrThrow("user_avatar_size_difference"))
                        separatorTextSize = c.getInt(c.getColumnIndexOrThrow("separator_text_size_difference"))
                        singleEmojiTextSizeDifference = c.getInt(c.getColumnIndexOrThrow("single_emoji_text_size_difference"))
                        bottomTextSize = c.getInt(c.getColumnIndexOrThrow("bottom_text_size_difference"))
                        inputBarIconsSizeDifference = c.getInt(c.getColumnIndexOrThrow("input_bar_icons_size_difference"))
                        inputBarPlaceholderDifference = c.getInt(c.getColumnIndexOrThrow("input_bar_placeholder_difference"))
                        // The flag is stored as an integer, and any non-zero value reads as true.
                        isRabbitStatusBar = c.getInt(c.getColumnIndexOrThrow("is_rabbit_status_bar")) != 0
                    }
                }
            } finally {
                // Returns the query object to Room's shared pool. It sits in finally so that a
                // failed read still releases it.
                query.release()
            }
        })
    }

    /** Writes the row: inserts it, or replaces the row of the same id. */
    suspend fun insertTextSizeConfig(config: TextSizeConfig) {
        CoroutinesRoom.execute(dao.database, true, ColorWriteCallable(dao, config, 0))
    }
}
