package app.status

import androidx.room.CoroutinesRoom
import app.dao.StatusWriteTask

import app.model.Status

class StatusLoadContinuation(
    val statusViewModel: StatusViewModel,
    val statusData: Status
) {
    /**
     * Writes statusData with a StatusWriteTask, run by CoroutinesRoom.execute on the DAO's database.
     */
    suspend fun invoke() {
        val statusDao = statusViewModel.repository.db
        CoroutinesRoom.execute(
            statusDao.database,
            true,
            StatusWriteTask(
                statusDao,
                statusData,
                2
            )
        )
    }
}
