/*
 * Inserts the given user into the store's contact repository.
 */
package app.cache2

import app.model.User

suspend fun storeEntryStep(store: ContactViewModel, entry: User) {
    store.contactRepository.insertUsers(entry)
}
