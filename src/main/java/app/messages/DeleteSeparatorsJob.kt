/*
 * Runs a DeleteDateTimeSeparatorCallable with the constant 2 inside a Room transaction on the user
 * database, passing the given non-null separator.
 */
package app.messages

import app.dao.DeleteDateTimeSeparatorCallable
import androidx.room.CoroutinesRoom
import app.model.DateTimeSeparator

suspend fun DeleteSeparatorsJob(
    vm: StoryViewModel,
    remoteCurrentDay: DateTimeSeparator
) {
    val dataSource = vm.userRepository.database
    CoroutinesRoom.execute(
        dataSource.database, true,
        DeleteDateTimeSeparatorCallable(
            dataSource,
            remoteCurrentDay,
            2
        )
    )
}
