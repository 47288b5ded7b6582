/*
 * Builds a story from the repository's next id and the current time, links it, and returns it.
 */
package app.stories

import app.model.Story
import dates.DateUtils.now

suspend fun createStory(
    viewModel: StoriesViewModel
): Story {

    // Create story
    val storyRepository = viewModel.storyRepository
    val newId = storyRepository.getNextStoryId()

    val story = Story(
        newId,
        now()
    )
    storyRepository.linkStory(story)

    return story
}
