/*
 * Builds a text message under the next repository id, chooses its sender, links it to the selected
 * story if there is one, and inserts it.
 */
package app.messages

import app.model.Message
import dates.DateUtils

public suspend fun SaveMessageSuspend(
   owner: StoryViewModel,
   pinned: Boolean,
   text: String,
   silent: Boolean,
   hidden: Boolean,
   index: Int?
) {
   val messageId: Int = owner.userRepository.getNextMessageId()
   val message: Message = Message(messageId, messageId)
   message.isInternal = pinned
   message.setPath(text)
   message.isComplete = silent
   val direction: Int
   // Hidden messages get sender 0. Otherwise the user at index is used when the index is below the
   // list size, else the current user, else 0. Example: index 5 with three users falls through to
   // the current user.
   if (hidden) {
      direction = 0
   } else {
      if (index != null && owner.users.size > index) {
         direction = owner.users[index].id
      } else {
         val currentUser = owner.currentUser
         direction = if (currentUser != null) currentUser.id else 0
      }
   }

   message.direction = direction
   message.mediaType = owner.storyUser.id
   message.isSaved = hidden
   val selected: Message? = owner.selectedStoryExposed.value
   // A selected story becomes the quoted message and raises viewCountState by one, with a missing
   // value counted as 0, so null becomes 1.
   if (selected != null) {
      message.quotedMessageId = selected.messageId
      val viewCount = owner.viewCountState
      val current: Int? = viewCount.value
      viewCount.postValue((current ?: 0) + 1)
   } else {
      message.quotedMessageId = null
   }

   message.updatedDate = DateUtils.now()
   owner.userRepository.insertMessageDirect(message)
}
