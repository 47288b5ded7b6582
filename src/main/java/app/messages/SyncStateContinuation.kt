package app.messages

/**
 * Returns the repository's next user id and writes nothing.
 */
suspend fun ChatRepository.syncState(): Int {
    return userRepository.getNextUserId()
}
