/*
 * Persists a separator row attached to lastMessage's id, copying the type, the date and is12Hour
 * into visible, then links the new entity onto lastMessage in memory.
 */
package app.messages

import app.model.DateTimeSeparator
import app.model.Message
import com.ixlefen.iwhats.models.Separator
import com.ixlefen.iwhats.models.getDateTime

suspend fun SaveSeparatorJob(vm: StoryViewModel, lastMessage: Message, separator: Separator) {

    val serverId = vm.userRepository.getNextDateTimeSeparatorId()
    val entity = DateTimeSeparator(serverId, lastMessage.messageId)
    entity.setTypeValue(separator.type.getRawValue())
    entity.date = separator.getDateTime()
    entity.visible = separator.is12Hour
    vm.userRepository.insertDetails(entity)

    lastMessage.separator = entity
}
