/*
 * Returns the user repository's next user id unchanged.
 */
package app.messages

suspend fun StoryViewModel.syncState(): Int {
    return userRepository.getNextUserId()
}
