/*
 * Writes the given call through Room with a CallRecordWriteTask, suspending until done.
 */
package calls

import androidx.room.CoroutinesRoom
import app.dao.CallRecordWriteTask
import app.model.Call

suspend fun CallViewModel.loadCalls(call: Call) {
    val dao = database.db
    CoroutinesRoom.execute(dao.database, false, CallRecordWriteTask(dao, call, 0))
}
