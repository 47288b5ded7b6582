/*
 * Suspend action that looks up the date-time separator for message.index, stores it on
 * message.separator and returns it; a null result also overwrites any earlier separator.
 */
package app.preview

import app.model.DateTimeSeparator
import app.model.Message

class ResultLoadAction(
    private val owner: PreviewViewModel,
    private val message: Message
) : suspend () -> DateTimeSeparator? {

    constructor(owner: PreviewViewModel, message: Message, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(owner, message)

    override suspend fun invoke() = run()

    suspend fun run() = owner.sceneRepository.getDateTimeSeparators(message.index).also {
        message.separator = it
    }
}
