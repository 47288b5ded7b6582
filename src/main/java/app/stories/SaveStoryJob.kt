/*
 * Stores the given story through the view model's story repository.
 */
package app.stories

import app.model.Story

suspend fun saveStory(
    viewModel: StoriesViewModel,
    story: Story
) {
    viewModel
        .storyRepository
        .insertStory(story)
}
