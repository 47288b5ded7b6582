/*
 * Builds a call with the next database id and the current time, writes it through Room while
 * suspended, and returns it.
 */
package calls

import androidx.room.CoroutinesRoom
import app.dao.CallRecordWriteTask
import app.model.Call
import java.util.Date

suspend fun CallViewModel.createCall(direction: Int, userId: Int): Call {
    val id = database.nextCallId()
    val call = Call(
        id,
        Date(),
        direction,
        userId,
        null
    )
    val dao = database.db
    CoroutinesRoom.execute(dao.database, false, CallRecordWriteTask(dao, call, 1))
    return call
}
