package app.cache2

import app.model.User

suspend fun writeFileStep(entry: User, path: String, store: ContactViewModel) {
    // The avatar's folder is stored on the caller's own entry before it is inserted.
    entry.avatarPath = path
    store.contactRepository.insertUsers(entry)
}
