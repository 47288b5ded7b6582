/*
 * Writes the given message to the repository via insertMessageRecord.
 */
package app.messages

import app.model.Message

suspend fun StoryViewModel.markItemSent(message: Message) {
    userRepository.insertMessageRecord(message)
}
