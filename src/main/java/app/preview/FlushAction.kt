package app.preview

class FlushAction(
    private val owner: PreviewViewModel
) {

    /**
     * Persists the owner's current scene state with a timestamp.
     */
    suspend fun run() {
        owner.sceneRepository.insertStoryWithTimestamp(owner.sceneState)
    }
}
