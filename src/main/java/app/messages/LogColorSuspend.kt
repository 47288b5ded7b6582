/*
 * Stores one new color option for the story user and given user, like FilterColorSuspend's but
 * with false to formatColor.
 */
package app.messages

import zb.TextFormatter
import app.model.ColorOption
import app.model.User
import com.ixlefen.iwhats.models.ColorType

public suspend fun LogColorSuspend(owner: StoryViewModel, color: ColorType, limit: Int, rule: User) {
   val newOption: ColorOption = ColorOption(0, color.name, TextFormatter.formatColor(limit, false), false, null, Integer.valueOf(owner.storyUser.id), Integer.valueOf(rule.id))
   owner.entityRepository.insertMessage(newOption)
}
