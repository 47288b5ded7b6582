package app.preview

class DrainAction(
    private val owner: PreviewViewModel
) {

    /**
     * Same write as FlushAction: current scene state with a timestamp.
     */
    suspend fun run() {
        owner.sceneRepository.insertStoryWithTimestamp(owner.sceneState)
    }
}
