package app.preview

/** Saves the preview's story (its typing text) with a new timestamp. */
class SceneUpdateTask(private val owner: PreviewViewModel) : suspend () -> Unit {

    constructor(owner: PreviewViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(owner)

    override suspend fun invoke() {
        owner.sceneRepository.insertStoryWithTimestamp(owner.sceneState)
    }
}
