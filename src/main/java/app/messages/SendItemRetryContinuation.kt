package app.messages

import app.model.Message

/**
 * Same write as sendItem; the message is stored unchanged.
 */
suspend fun ChatRepository.sendItemRetry(message: Message) {
    userRepository.insertMessageRecord(message)
}
