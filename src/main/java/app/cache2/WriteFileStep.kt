package app.cache2

import app.model.User

suspend fun writeFileStep(entry: User, path: String, store: ContactViewModel) {
    // The path is stored in phoneNumber on the caller's own entry before it is inserted.
    entry.phoneNumber = path
    store.contactRepository.insertUsers(entry)
}
