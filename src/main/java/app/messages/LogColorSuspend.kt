package app.messages

import app.format.TextFormatter
import app.model.ColorOption
import app.model.User
import com.ixlefen.iwhats.models.ColorType

public suspend fun LogColorSuspend(owner: ChatRepository, color: ColorType, limit: Int, rule: User) {
   // Unlike FilterColorSuspend, passes false to formatColor and reinserts no existing options.
   val newOption: ColorOption = ColorOption(
      type = color.name,
      hexCode = TextFormatter.formatColor(limit, false),
      marginBottom = Integer.valueOf(owner.storyUser.id),
      userId = Integer.valueOf(rule.id)
   )
   owner.entityRepository.insertMessage(newOption)
}
