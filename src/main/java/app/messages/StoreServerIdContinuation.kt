/*
 * Looks up the separator for the message's id, stores it on the message, returns it.
 */
package app.messages

import app.model.DateTimeSeparator
import app.model.Message

suspend fun StoryViewModel.storeServerId(message: Message): DateTimeSeparator? {
    val separator = userRepository.getDateTimeSeparators(message.messageId)
    message.separator = separator
    return separator
}
