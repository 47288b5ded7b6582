package app.status

import app.dao.StatusWriteTask

import app.model.Status

import theme.ThemeMode

class StatusLoadContinuation(
    val statusViewModel: StatusViewModel,
    val statusData: Status
) {
    /**
     * Writes statusData with a StatusWriteTask, run by ThemeMode.execute on the DAO's database.
     */
    suspend fun invoke() {
        val statusDao = statusViewModel.repository.dao
        ThemeMode.execute(
            statusDao.database,
            StatusWriteTask(
                statusDao,
                statusData,
                2
            )
        )
    }
}
