package calls

import app.dao.CallRecordWriteTask
import app.model.Call
import roomutil.DbCoroutines
import utils.DateUtils

suspend fun CallListViewModel.createCall(direction: Int, table: Int): Call {
    // The id comes from the database before the row is written.
    val id = database.nextCallId()
    val call = Call(
        id,
        DateUtils.now(),
        direction,
        table,
        null
    )
    val dao = database.db
    DbCoroutines.execute(dao.roomDatabase, CallRecordWriteTask(dao, call, 1))
    // The caller gets the same object that was passed to the write.
    return call
}
