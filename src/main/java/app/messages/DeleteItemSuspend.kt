/*
 * Hands the message to the user repository's insertMessageRecord call.
 */
package app.messages

import app.model.Message

public suspend fun DeleteItemSuspend(item: Message, owner: StoryViewModel) {
   owner.userRepository.insertMessageRecord(item)
}
