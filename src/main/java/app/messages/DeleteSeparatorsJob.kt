package app.messages

import app.dao.DeleteDateTimeSeparatorCallable
import app.database.runInDatabase
import app.model.DateTimeSeparator

private suspend fun DeleteSeparatorsJob(
    vm: StoryViewModel,
    remoteCurrentDay: DateTimeSeparator
) {
    val dataSource = vm.userRepository.database
    // Runs the delete callable on the repository's database, with value 2 where ClearSeparatorsJob
    // passes 1.
    runInDatabase(
        dataSource.database,
        DeleteDateTimeSeparatorCallable(
            dataSource,
            remoteCurrentDay,
            2
        )
    )
}
