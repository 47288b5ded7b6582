/*
 * Returns the next user id supplied by the store's contact repository.
 */
package app.cache2

suspend fun loadIndexStep(store: ContactViewModel): Int = store.contactRepository.nextUserId()
