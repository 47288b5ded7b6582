/*
 * Works on fake_entity_call through the CallRecordDao's database, deriving the next call ID from
 * the largest stored one and deleting one user's calls in a transaction on the IO dispatcher.
 */
package app.dao2

import android.os.CancellationSignal
import app.dao.CallRecordDao
import app.dao.CallRecordQueryTask
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallIdRepository(val db: CallRecordDao) {
    /**
     * 获取下一个可用的 call ID
     */
    suspend fun nextCallId(): Int {
        val query = "SELECT max(call_id) FROM fake_entity_call"
        val statement = RoomSQLiteQuery.acquire(query, 0)

        val cancellationSignal = CancellationSignal()
        val queryable = CallRecordQueryTask(db, statement, 1)
        // A null maximum means there are no rows, so the first ID is 0; a maximum of 7 gives 8.
        val result = CoroutinesRoom.execute(
            db.database,
            false,
            cancellationSignal,
            queryable
        ) as Int?

        return (result ?: -1) + 1
    }

    /** Deletes every call of the user (the all-users screen deletes the user). */
    suspend fun deleteCallRecords(userId: Int) = withContext(Dispatchers.IO) {
        db.database.runInTransaction {
            // use closes the compiled statement even if the delete throws.
            db.database.compileStatement("DELETE FROM fake_entity_call WHERE user_id = ?")
                .use { it.bindLong(1, userId.toLong()); it.executeUpdateDelete() }
        }
    }
}
