/*
 * Suspend action that writes the given message through sceneRepository.insertMessageRecord when
 * invoked; the three-argument constructor discards its last argument.
 */
package app.preview

import app.model.Message

class SaveEntityAction(
    private val owner: PreviewViewModel,
    private val message: Message
) : suspend () -> Unit {

    constructor(owner: PreviewViewModel, message: Message, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(owner, message)

    override suspend fun invoke() = run()

    suspend fun run() {
        owner.sceneRepository.insertMessageRecord(message)
    }
}
