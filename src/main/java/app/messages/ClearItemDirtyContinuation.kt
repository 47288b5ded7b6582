/*
 * Clears the message's id to null, then saves it via insertMessageRecord.
 */
package app.messages

import app.model.Message

suspend fun StoryViewModel.clearItemDirty(message: Message) {
    message.messageId = null
    userRepository.insertMessageRecord(message)
}
