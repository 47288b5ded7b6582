package app.cache2

import androidx.room.CoroutinesRoom
import app.dao.CallRecordWriteTask
import app.model.Call
import java.util.Date

/**
 * Stores the contact under the given id (the next free one when null) and an incoming call from it,
 * video or voice, so that the contact shows on the calls tab. color null gets a generated one.
 */
suspend fun startUploadBlock(userId: Int?, store: ContactViewModel, color: String?, name: String, phoneNumber: String, isVideo: Boolean, avatarPath: String?) {
    val id = userId ?: loadIndexStep(store)
    storeImageStep(id, store, color, name, phoneNumber, false, avatarPath)
    val calls = store.callRepository
    // Directions are 1-based: 1 incoming voice, 2 incoming video.
    val call = Call(calls.nextCallId(), Date(), if (isVideo) 2 else 1, id, null)
    CoroutinesRoom.execute(calls.db.database, false, CallRecordWriteTask(calls.db, call, 1))
}
