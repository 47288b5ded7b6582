/*
 * Writes the title into story.note, then saves the story with a timestamp.
 */
package app.stories

import app.model.Story

suspend fun updateStoryTitle(
    story: Story,
    title: String,
    viewModel: StoriesViewModel
) {
    story.note = title

    viewModel
        .storyRepository
        .insertStoryWithTimestamp(story)
}
