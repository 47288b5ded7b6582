/*
 * Saves an audio draft as a hidden message under the next repository id. Its sender, duration,
 * file size and listened flag are copied into message fields, and the message is tied to the story
 * user.
 */
package app.messages

import app.chat.message.AudioMessageData
import app.model.Message
import dates.DateUtils

public suspend fun SaveDraftSuspend(owner: StoryViewModel, draft: AudioMessageData) {
   val messageId: Int = owner.userRepository.getNextMessageId()
   val message: Message = Message(messageId, messageId)
   message.isHidden = true
   message.direction = draft.sender.id
   message.mediaType = owner.storyUser.id
   message.setPath(draft.duration)
   message.externalDir = draft.fileSize
   message.updatedDate = DateUtils.now()
   message.isForwarded = draft.listened
   owner.userRepository.insertMessageDirect(message)
}
