/*
 * Saves picked GIPHY media as a message holding only the media id in mediaUrl, flagged internal
 * and complete.
 */
package app.messages

import app.model.Message
import dates.DateUtils
import com.giphy.sdk.core.models.Media

public suspend fun SaveMediaSuspend(owner: StoryViewModel, media: Media) {
   val messageId: Int = owner.userRepository.getNextMessageId()
   val message: Message = Message(messageId, messageId)
   message.isInternal = true
   message.isComplete = true
   message.mediaUrl = media.id
   val currentUser = owner.currentUser
   // With no current user the sender falls back to 0, the value RefreshSuspend uses too.
   message.direction = if (currentUser != null) currentUser.id else 0
   message.mediaType = owner.storyUser.id
   message.isSaved = false
   message.updatedDate = DateUtils.now()
   owner.userRepository.insertMessageDirect(message)
}
