/*
 * Reserves the next message id, inserts a separator row that points at it, then inserts a pinned,
 * saved message that uses that id as both its server and client id, stamped with the current time.
 */
package app.messages

import app.model.DateTimeSeparator
import app.model.Message
import dates.DateUtils
import com.ixlefen.iwhats.models.Separator
import com.ixlefen.iwhats.models.getDateTime

suspend fun SaveTimeSeparatorJob(
    vm: StoryViewModel,
    separator: Separator,
    isCurrentDay: Boolean
) {

    val serverId0 = vm.userRepository.getNextMessageId()
    val clientId0 = serverId0

    val entity =
        DateTimeSeparator(vm.userRepository.getNextDateTimeSeparatorId(), serverId0)
    entity.setTypeValue(separator.type.getRawValue())
    entity.date = separator.getDateTime()
    entity.visible = separator.is12Hour
    vm.userRepository.insertDetails(entity)

    val m = Message(serverId0, clientId0)
    m.isPinned = true
    m.updatedDate = DateUtils.now()
    m.mediaType = vm.storyUser.getId()
    m.isSaved = true
    m.direction = 0
    // isFavorite records whether this separator belongs to the current day.
    m.isFavorite = isCurrentDay

    vm.userRepository.insertMessageDirect(m)
}
