package app.messagestyle

import app.model.Story

/** Writes the styled story back (an update, stamped with the time). */
suspend fun MessageStyleViewModel.saveStory(story: Story) {
    repository.insertStoryWithTimestamp(story)
}
