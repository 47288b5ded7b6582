package app.messages

import app.dao.DeleteDateTimeSeparatorCallable
import app.database.runInDatabase
import app.model.DateTimeSeparator

/**
 * A null separator is forwarded unchanged to the callable, along with value 1.
 */
private suspend fun ClearSeparatorsJob(
    vm: StoryViewModel,
    separator: DateTimeSeparator?
) {

    val dataSource = vm.userRepository.database
    runInDatabase(
        dataSource.database,
        DeleteDateTimeSeparatorCallable(
            dataSource,
            separator,
            1
        )
    )
}
