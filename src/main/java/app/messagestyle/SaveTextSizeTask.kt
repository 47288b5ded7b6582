package app.messagestyle

import app.model.TextSizeConfig

/** Stores the text-size settings. */
suspend fun MessageStyleViewModel.saveTextSize(config: TextSizeConfig) {
    dataStore.insertTextSizeConfig(config)
}
