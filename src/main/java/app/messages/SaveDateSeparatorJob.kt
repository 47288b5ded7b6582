/*
 * Inserts a date separator keyed to the smallest message id, copying the type and date from the
 * given separator, then inserts a saved message that uses that same id as both of its ids.
 */
package app.messages

import app.model.DateTimeSeparator
import app.model.Message
import dates.DateUtils
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import java.util.Date

suspend fun SaveDateSeparatorJob(vm: StoryViewModel, separator: DateTimeSeparator?) {

    val serverId1 = vm.userRepository.getMinMessageId()
    val entity =
        DateTimeSeparator(vm.userRepository.getNextDateTimeSeparatorId(), serverId1)

    // A null separator yields the TODAY type and a null date.
    val typeValue = separator?.typeValue ?: DateTimeSeparatorType.TODAY.getRawValue()
    val date: Date? = separator?.getDate()

    entity.setTypeValue(typeValue)
    entity.setDate(date)
    vm.userRepository.insertDetails(entity)

    // Message carrying the separator's date, or the current time
    val m = Message(serverId1, serverId1)
    m.isSaved = true
    m.updatedDate = date ?: DateUtils.now()
    m.direction = 0
    m.mediaType = vm.storyUser.getId()
    vm.userRepository.insertMessageDirect(m)
}
