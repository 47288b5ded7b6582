/*
 * Suspend action with the same body as DrainAction: it persists owner.sceneState through
 * insertStoryWithTimestamp when invoked.
 */
package app.preview

class FlushAction(
    private val owner: PreviewViewModel
) : suspend () -> Unit {

    constructor(owner: PreviewViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(owner)

    override suspend fun invoke() = run()

    suspend fun run() {
        owner.sceneRepository.insertStoryWithTimestamp(owner.sceneState)
    }
}
