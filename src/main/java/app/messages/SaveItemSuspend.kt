/*
 * Records a story reply as an external, unsaved message under the next id. The sender goes in
 * direction, the receiver in progress, the story user in mediaType and the query in externalDir.
 */
package app.messages

import app.chat.message.ReplyStoryMessageData
import app.model.Message
import dates.DateUtils

public suspend fun SaveItemSuspend(owner: StoryViewModel, source: ReplyStoryMessageData, query: String) {
   val messageId: Int = owner.userRepository.getNextMessageId()
   val message: Message = Message(messageId, messageId)
   message.isExternal = true
   message.direction = source.sender.id
   message.progress = source.receiver.id
   message.mediaType = owner.storyUser.id
   message.isSaved = false
   message.updatedDate = DateUtils.now()
   // A null reply content is stored as an empty path.
   message.path = source.replyContent ?: ""
   message.mediaName = source.statusContent
   message.externalDir = query
   owner.userRepository.insertMessageDirect(message)
}
