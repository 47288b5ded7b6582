/*
 * Saves the user, story user and messages together, re-saves the story, then clears editIndex.
 */
package app.messages

import app.model.Message
import app.model.User

suspend fun StoryViewModel.uploadBatch(
    user: User,
    users: List<Message>,
) {
    // this.users is the view model's list, not the parameter; three users clears the group flag.
    if (this.users.size == 3) {
        storyUser.isGroup = false
    }
    userRepository.insertStoriesWithUsers(user, storyUser, users)
    userRepository.insertStoryWithTimestamp(storyUser)
    editIndex = null
}
