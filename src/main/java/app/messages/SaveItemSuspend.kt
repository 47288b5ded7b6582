package app.messages

import app.chat.message.ReplyStoryMessageData
import app.model.Message
import app.util.DateUtils

public suspend fun SaveItemSuspend(owner: ChatRepository, source: ReplyStoryMessageData, query: String) {
   // One fresh id fills both constructor arguments.
   val messageId: Int = owner.userRepository.nextMessageId()
   val message: Message = Message(messageId, messageId)
   message.external = true
   message.direction = source.sender.id
   message.progress = source.receiver.id
   message.mediaType = owner.storyUser.id
   message.saved = false
   message.updatedDate = DateUtils.currentDate()
   // A null reply is stored as an empty string.
   message.content = source.replyContent ?: ""
   message.mediaName = source.statusContent
   message.externalDir = query
   owner.userRepository.insertMessageDirect(message)
}
