/*
 * Stores the message with insertMessage rather than insertMessageRecord.
 */
package app.messages

import app.model.Message

suspend fun StoryViewModel.sendItemAck(message: Message) {
    userRepository.insertMessage(message)
}
