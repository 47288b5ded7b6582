package app.preview

import app.model.Message

class ResultLoadAction(
    private val owner: PreviewViewModel,
    private val message: Message
) {

    /**
     * Returns the separator for message.index after also storing it on message.
     */
    suspend fun run() = owner.sceneRepository.getDateTimeSeparators(message.index).also {
        message.separator = it
    }
}
