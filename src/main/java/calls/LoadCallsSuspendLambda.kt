package calls

import app.dao.CallRecordWriteTask
import app.model.Call
import roomutil.DbCoroutines

suspend fun CallListViewModel.loadCalls(call: Call) {
    val dao = database.db
    // Same write task as createCall, but with mode 0 instead of 1.
    DbCoroutines.execute(dao.roomDatabase, CallRecordWriteTask(dao, call, 0))
}
