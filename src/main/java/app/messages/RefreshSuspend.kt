package app.messages

import app.model.Message
import app.util.DateUtils

public suspend fun RefreshSuspend(owner: ChatRepository) {
   val messageId: Int = owner.userRepository.nextMessageId()
   val message: Message = Message(messageId, messageId)
   message.direction = 0
   message.mediaType = owner.storyUser.id
   message.locked = true
   message.updatedDate = DateUtils.currentDate()
   // The message is written first, then the story user is stored with a timestamp.
   owner.userRepository.insertMessageDirect(message)
   owner.userRepository.insertStoryWithTimestamp(owner.storyUser)
}
