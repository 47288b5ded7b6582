package app.preview

import app.model.Message

class SaveEntityAction(
    private val owner: PreviewViewModel,
    private val message: Message
) {

    /**
     * Persists this action's message; no other state on owner changes.
     */
    suspend fun run() {
        owner.sceneRepository.insertMessageRecord(message)
    }
}
