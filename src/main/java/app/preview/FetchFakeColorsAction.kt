/*
 * Suspend action that loads the text size config into the owner, then loads pending payloads for
 * the current scene's id.
 */
package app.preview

import app.model.TextSizeConfig

class FetchFakeColorsAction(
    private val owner: PreviewViewModel
) : suspend () -> Unit {

    constructor(owner: PreviewViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(owner)

    override suspend fun invoke() = run()

    suspend fun run() {

        val repository = owner.fileRepository
        // When fetchConfig returns null, a TextSizeConfig(0) is saved first and then used, so the
        // owner always gets a config.
        val config = repository.fetchConfig() ?: run {
            val newConfig = TextSizeConfig(0)
            repository.saveConfig(newConfig)
            newConfig
        }
        owner.textSizeConfig = config

        val entityRoom = owner.templateRepository
        owner.pendingItems = entityRoom.fetchPayloads(owner.sceneState.id)

    }
}
