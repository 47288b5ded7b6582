/*
 * Inserts user 0 into settings only when no user with that id exists yet. No story is created.
 */
package app.stories

import app.model.User

suspend fun ensureDefaultStory(viewModel: StoriesViewModel) {
    // Check if user you exists
    val userYou = viewModel.settings.getUserById(0)
    if (userYou == null) {
        viewModel.settings.insertUsers(
            User(
                0, null,
                true, null, null, false, null, 2 or 8
            )
        )
    }
}
