/*
 * Stores each page of the user's record together with the page's messages, then deletes the user's
 * call records, data-source entry and avatar image.
 */
package app.usecase

import app.model.User
import java.io.File

internal suspend fun UserListViewModel.loadStoryPages(user: User){
    // If no user record matches, nothing is copied, but the deletions below still run.
    repository.getUserById(user.id).firstOrNull()
        ?.pages?.forEach{ story->
            // add story with users
            repository.insertStoriesWithUsers(user,
                story, repository.getStoryMessages(story.id, user.id))
        }

    loader.deleteCallRecords(user.id)
    userDataSource.removeUser(user)
    user.avatarPath?.let { File(it, "user_${user.id}.png").delete() }
}
