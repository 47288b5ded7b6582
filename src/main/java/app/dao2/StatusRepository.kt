/*
 * Derives the next status ID from the largest status_id in fake_entity_status, queried through the
 * StatusDao's database.
 */
package app.dao2

import android.os.CancellationSignal
import app.dao.StatusDao
import app.dao.StatusQuery
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class StatusRepository(val db: StatusDao) {

    /**
     * 获取下一个可用的 status ID
     */
    suspend fun nextStatusId(): Int {
        val query = "SELECT MAX(status_id) FROM fake_entity_status"
        val statement = RoomSQLiteQuery.acquire(query, 0)

        val cancellationSignal = CancellationSignal()
        val queryable = StatusQuery(db, statement, 0)
        // An empty table yields a null maximum, so the first ID is 0; a maximum of 3 gives 4.
        val maxId = CoroutinesRoom.execute(
            db.database,
            false,
            cancellationSignal,
            queryable
        ) as Int?

        return (maxId ?: -1) + 1
    }
}
