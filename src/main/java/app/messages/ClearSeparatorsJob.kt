/*
 * Runs a DeleteDateTimeSeparatorCallable with the constant 1 inside a Room transaction on the user
 * database, passing a separator that may be null.
 */
package app.messages

import app.dao.DeleteDateTimeSeparatorCallable
import androidx.room.CoroutinesRoom
import app.model.DateTimeSeparator

suspend fun ClearSeparatorsJob(
    vm: StoryViewModel,
    separator: DateTimeSeparator?
) {

    val dataSource = vm.userRepository.database
    CoroutinesRoom.execute(
        dataSource.database, true,
        DeleteDateTimeSeparatorCallable(
            dataSource,
            separator,
            1
        )
    )
}
