package app.cache2

import app.dao.UserWriteTask
import app.dao.VisionDataCleanupTask
import app.model.User
import cf.u_2
import java.io.File

suspend fun cacheCleanupLoop(store: ContactViewModel, key: User) {
    val userDao = store.userRepository
    userDao.getUserById(key.id).firstOrNull()?.pages?.forEach { pageInfo ->
        val messages = userDao.getStoryMessages(pageInfo.id, key.id)
        // Message files are deleted before the messages are written back.
        messages.forEach { st -> st.deleteFiles() }
        userDao.insertStoriesWithUsers(key, pageInfo, messages)
    }
    val visionDao = store.visionRepository.visionDao
    u_2.k(visionDao.database, VisionDataCleanupTask(key.id, 0, visionDao))
    // Drop the cached avatar image of the user
    key.avatarPath?.let { path ->
        key.avatarBitmap = null
        // The literal is never null, so this is always path/user_<id>.png.
        val img = "user_${key.id}.png"?.let { file -> File(path, file) } ?: File(path)
        // A missing file is skipped, and the delete result is ignored.
        img.exists() && img.delete()
    }
    val contactDao = store.contactRepository.userDao
    u_2.k(contactDao.database, UserWriteTask(contactDao, key, 0))
}
