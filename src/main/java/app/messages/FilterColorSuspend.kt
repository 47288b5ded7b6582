/*
 * Writes back, as one batch, the cached options of this color whose marginTop points at a message
 * still in the chat. It then stores a new option of that color tagged with the story user and the
 * given user.
 */
package app.messages

import zb.TextFormatter
import app.model.ColorOption
import app.model.User
import com.ixlefen.iwhats.models.ColorType

public suspend fun FilterColorSuspend(owner: StoryViewModel, color: ColorType, limit: Int, rule: User) {
   val it: List<ColorOption>? = owner.fakeColorsLiveData.value
   // Options of this color that belong to a message still in the chat
   val matching: List<ColorOption>? = it?.filter { option ->
      owner.messages.any { message -> message.messageId == option.marginTop } && option.getColorType() == color
   }
   // Skips the batch call when the cache is unset or nothing matches.
   if (!matching.isNullOrEmpty()) {
      owner.entityRepository.insertMessages(ArrayList(matching))
   }

   val newOption: ColorOption = ColorOption(0, color.name, TextFormatter.formatColor(limit, true), false, null, Integer.valueOf(owner.storyUser.id), Integer.valueOf(rule.id))
   owner.entityRepository.insertMessage(newOption)
}
