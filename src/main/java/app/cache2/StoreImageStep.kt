/*
 * Builds a User from the given fields and inserts it. Its id comes from width, or from the
 * repository's next user id when width is null.
 */
package app.cache2

import app.model.User
import m9.ColorGenerator

suspend fun storeImageStep(width: Int?, store: ContactViewModel, title: String?, url: String, mimeType: String, pinned: Boolean, extra: String?) {
    val id = width ?: store.contactRepository.nextUserId()
    // A null title gets a generated colour.
    val avatarName = title ?: ColorGenerator.generate(ColorGenerator(11))
    val user = User(id, avatarName, false, url, mimeType, pinned, extra, false)
    store.contactRepository.insertUsers(user)
}
