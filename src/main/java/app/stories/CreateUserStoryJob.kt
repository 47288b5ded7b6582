package app.stories

import app.model.Story
import app.model.User
import utils.now

suspend fun createUserStory(viewModel: StoriesViewModel) {
    // Check if user you exists
    val settings = viewModel.settings
    val userYou = settings.getUserById(0)
    if (userYou == null) {
        settings.insertUsers(
            User(
                id = 0,
                isYou = true
            )
        )
    }

    // Create story
    val storyRepository = viewModel.storyRepository
    // The id comes from the repository and the story is linked before any user is attached.
    val newId = storyRepository.getNextStoryId()

    val story = Story(
        id = newId,
        updatedAt = now()
    )
    storyRepository.linkStory(story)

    val storyUser = settings.getUserById(1)
    if (storyUser != null) {
        storyRepository.linkStoryUser(storyUser, story)
    } else {
        // When no user 1 exists, a placeholder with id 1 is built here and linked; it is not
        // passed to settings.insertUsers.
        val newUser = User(id = 1).also {
            it.isYou = false
            it.name = "User A"
        }

        storyRepository.linkStoryUser(newUser, story)
    }
}
