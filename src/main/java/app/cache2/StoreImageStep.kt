package app.cache2

import app.model.User
import m9.NameFormatter

suspend fun storeImageStep(width: Int?, store: ContactViewModel, title: String?, url: String, mimeType: String, pinned: Boolean, extra: String) {
    // A null width falls back to the repository's next id.
    val id = width ?: store.contactRepository.nextUserId()
    // A null title gets a generated name.
    val avatarName = title ?: NameFormatter.format(NameFormatter(11))
    val user = User(id, avatarName, false, url, mimeType, pinned, extra)
    store.contactRepository.insertUsers(user)
}
