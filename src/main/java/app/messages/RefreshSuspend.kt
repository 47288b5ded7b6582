/*
 * Inserts a locked message with direction 0 under the next message id, tied to the story user. It
 * then saves the story user with a timestamp.
 */
package app.messages

import app.model.Message
import dates.DateUtils

public suspend fun RefreshSuspend(owner: StoryViewModel) {
   val messageId: Int = owner.userRepository.getNextMessageId()
   val message: Message = Message(messageId, messageId)
   message.direction = 0
   message.mediaType = owner.storyUser.id
   message.isLocked = true
   message.updatedDate = DateUtils.now()
   owner.userRepository.insertMessageDirect(message)
   owner.userRepository.insertStoryWithTimestamp(owner.storyUser)
}
