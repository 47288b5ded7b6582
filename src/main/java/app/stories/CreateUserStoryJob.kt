/*
 * Makes sure user 0 exists in settings, then creates and links a new story and attaches user 1 to
 * it. If user 1 is missing, a new user is built for it instead.
 */
package app.stories

import app.model.Story
import app.model.User
import dates.DateUtils.now

suspend fun createUserStory(viewModel: StoriesViewModel) {
    // Check if user you exists
    val settings = viewModel.settings
    // User 0 is inserted only when this lookup returns null, so repeated calls never add it twice.
    val userYou = settings.getUserById(0)
    if (userYou == null) {
        settings.insertUsers(
            User(
                0, null,
                true, null, null, false, null, 2 or 8
            )
        )
    }

    // Create story
    val storyRepository = viewModel.storyRepository
    val newId = storyRepository.getNextStoryId()

    val story = Story(
        newId,
        now()
    )
    storyRepository.linkStory(story)

    val storyUser = settings.getUserById(1)
    if (storyUser != null) {
        storyRepository.linkStoryUser(storyUser, story)
    } else {
        // When settings has no user 1, a fresh user named "User A" with isYou false is built and
        // linked directly to the new story.
        val newUser = User(1, null, false, null, null, false, null, 2 or 8).also {
            it.isYou = false
            it.name = "User A"
        }

        storyRepository.linkStoryUser(newUser, story)
    }
}
