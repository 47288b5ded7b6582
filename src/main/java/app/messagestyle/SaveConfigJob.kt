package app.messagestyle

import app.model.TextSizeConfig

/** Stores the settings after a status-bar change and shows the stored choice. */
suspend fun MessageStyleViewModel.saveConfig(config: TextSizeConfig) {
    dataStore.insertTextSizeConfig(config)
    visibilityFlag.postValue(config.isRabbitStatusBar)
}
