package app.messages

import app.chat.message.AudioMessageData
import app.model.Message
import app.util.DateUtils

public suspend fun SaveDraftSuspend(owner: ChatRepository, draft: AudioMessageData) {
   val messageId: Int = owner.userRepository.nextMessageId()
   val message: Message = Message(messageId, messageId)
   message.hidden = true
   message.direction = draft.sender.id
   message.mediaType = owner.storyUser.id
   // The duration goes into the path and the file size into externalDir; hidden is always set.
   message.setPath(draft.duration)
   message.externalDir = draft.fileSize
   message.updatedDate = DateUtils.currentDate()
   message.forwarded = draft.listened
   owner.userRepository.insertMessageDirect(message)
}
