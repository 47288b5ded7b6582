package app.messages

import app.model.Message
import app.util.DateUtils

public suspend fun SaveMessageSuspend(
   owner: ChatRepository,
   pinned: Boolean,
   text: String,
   silent: Boolean,
   hidden: Boolean,
   index: Int?
) {
   val messageId: Int = owner.userRepository.nextMessageId()
   val message: Message = Message(messageId, messageId)
   message.internal = pinned
   message.setPath(text)
   message.complete = silent
   val direction: Int
   // Hidden messages always get direction 0; otherwise an in-range index picks a chat user, then
   // the current user, then 0.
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
   message.saved = hidden
   val selected: Message? = owner.selectedStoryExposed.value
   // Quoting the selected message also adds one to viewCountState, with a null count taken as 0.
   if (selected != null) {
      message.quotedMessageId = selected.messageId
      val viewCount = owner.viewCountState
      val current: Int? = viewCount.value
      viewCount.i((current ?: 0) + 1)
   } else {
      message.quotedMessageId = null
   }

   message.updatedDate = DateUtils.currentDate()
   owner.userRepository.insertMessageDirect(message)
}
