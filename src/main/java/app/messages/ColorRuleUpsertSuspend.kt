/*
 * Looks up the color options stored for a message and, for the given color type, either rewrites
 * the first matching option or creates a new one. In both cases the option's marginTop gets the
 * message id and marginBottom gets the story user's id.
 */
package app.messages

import zb.TextFormatter
import app.model.ColorOption
import app.model.Message
import com.ixlefen.iwhats.models.ColorType

public suspend fun ColorRuleUpsertSuspend(owner: StoryViewModel, item: Message, color: ColorType, sortOrder: Int) {
   val options: List<ColorOption> = owner.entityRepository.getMessagesById(item.messageId)
   val exists: Boolean = options.any { it.getColorType() == color }
   if (exists) {
      // The any check above ensures first finds a match here, so it cannot throw.
      val option: ColorOption = options.first { it.getColorType() == color }
      val hexCode: String = TextFormatter.formatColor(sortOrder, true)
      option.hexCode = hexCode
      option.marginTop = Integer.valueOf(item.messageId)
      val storyUserId: Int = owner.storyUser.id
      option.marginBottom = Integer.valueOf(storyUserId)
      owner.entityRepository.insertMessage(option)
   } else {
      // Id 0 and a null last field; the message id and story user id fill the same two slots the
      // update branch sets.
      val newOption: ColorOption = ColorOption(0, color.name, TextFormatter.formatColor(sortOrder, true), false, Integer.valueOf(item.messageId), Integer.valueOf(owner.storyUser.id), null)
      owner.entityRepository.insertMessage(newOption)
   }
}
