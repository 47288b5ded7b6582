package app.messagestyle

import app.model.TextSizeConfig
import com.ixlefen.iwhats.models.MessageApp

/**
 * Loads the story being styled (type is its id), its messaging app and the text-size settings
 * (made and stored on first use), and posts them to the screen.
 */
suspend fun MessageStyleViewModel.loadStyle() {
    val story = repository.getStoryById(type) ?: return
    messageApp = MessageApp.valueOf(story.appName)
    val config = dataStore.getTextSizeConfig() ?: TextSizeConfig(0).also { dataStore.insertTextSizeConfig(it) }
    styleSettings = config
    currentStyle.postValue(story)
    opacity.postValue(config.textSize.toFloat())
    visibilityFlag.postValue(config.isRabbitStatusBar)
}
