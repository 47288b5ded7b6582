/*
 * Builds a user from the given fields, links it to the story user, saves the story with a
 * timestamp and returns null.
 */
package app.messages

import app.model.User

suspend fun StoryViewModel.createItem(
    userId: Int,
    color: String,
    name: String,
    isVerified: Boolean,
    avatarPath: String,
): Nothing? {
    // The group flag is set only when exactly two users are listed before linking.
    if (users.size == 2) {
        storyUser.isGroup = true
    }
    val user = User(userId, color, false, name, null, isVerified, avatarPath, false)
    userRepository.linkStoryUser(user, storyUser)
    userRepository.insertStoryWithTimestamp(storyUser)
    return null
}
