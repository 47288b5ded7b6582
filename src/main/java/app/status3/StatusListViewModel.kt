package app.status3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.StatusQuery
import app.dao.StatusWriteTask
import app.dao2.StatusRepository
import app.model.Status
import com.ixlefen.iwhats.models.Privacy
import java.util.Date

/** The statuses of the status tab. Koin builds it (ViewHolderFactory type 24). */
class StatusListViewModel(@JvmField val repository: StatusRepository) : ViewModel() {

    /** Every status, newest first; Room posts the list again after each change of the table. */
    val statuses: LiveData<List<Status>> by lazy {
        val dao = repository.db
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_status ORDER BY updated_at DESC", 0)
        @Suppress("UNCHECKED_CAST")
        dao.database.invalidationTracker.createLiveData(
            arrayOf("fake_entity_status"), false, StatusQuery(dao, query, 1)
        ) as LiveData<List<Status>>
    }

    /** Inserts a new status under the next free id and returns it. */
    suspend fun createStatus(username: String, text: String): Status {
        val status = Status(
            repository.nextStatusId(), Date(), null, "WHATSAPP", null, username, null, null, text, "0",
            1, 0, 5000L, null, "FIT_CENTER", false, false, false, null, false, null, Privacy.PUBLIC.name, false, ""
        )
        CoroutinesRoom.execute(repository.db.database, true, StatusWriteTask(repository.db, status, 0))
        return status
    }

    /** Deletes the status from fake_entity_status. */
    suspend fun deleteStatus(status: Status) {
        CoroutinesRoom.execute(repository.db.database, true, StatusWriteTask(repository.db, status, 1))
    }
}
