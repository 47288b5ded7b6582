/*
 * Clears a user's cached data: for each page of the first user found by id, its story messages'
 * files are deleted and the messages are re-inserted with the user and page. Then the user's calls
 * are cleaned up, the avatar file is deleted, and the user is removed from contacts.
 */
package app.cache2

import androidx.room.CoroutinesRoom
import app.dao.VisionDataCleanupTask
import app.model.User
import java.io.File

suspend fun cacheCleanupLoop(store: ContactViewModel, key: User) {
    val userDao = store.userRepository
    userDao.getUserById(key.id).firstOrNull()?.pages?.forEach { pageInfo ->
        val messages = userDao.getStoryMessages(pageInfo.id, key.id)
        messages.forEach { st -> st.deleteFiles() }
        userDao.insertStoriesWithUsers(key, pageInfo, messages)
    }
    // Kind 0 deletes the user's calls.
    val callDao = store.callRepository.db
    CoroutinesRoom.execute(callDao.database, false, VisionDataCleanupTask(key.id, 0, callDao))
    // Drop the cached avatar image of the user
    key.avatarPath?.let { path ->
        key.avatar = null
        // avatarPath is treated as a folder, and the file deleted is user_<id>.png inside it.
        val img = "user_${key.id}.png"?.let { file -> File(path, file) } ?: File(path)
        img.exists() && img.delete()
    }
    store.contactRepository.removeUser(key)
}
