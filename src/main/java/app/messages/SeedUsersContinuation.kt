/*
 * Links users 0 and 1 to the story user, reusing each from the story repository when found and
 * otherwise creating it.
 */
package app.messages

import app.model.User

suspend fun StoryViewModel.seedUsers() {
    val cachedUser0 = storyRepository.getUserById(0)
    if (cachedUser0 != null) {
        userRepository.linkStoryUser(cachedUser0, storyUser)
    } else {
        // A fresh user 0 is flagged as you.
        val user0 = User(0, null, false, null, null, false, null, 126)
        user0.isYou = true
        userRepository.linkStoryUser(user0, storyUser)
    }

    val cachedUser1 = storyRepository.getUserById(1)
    if (cachedUser1 != null) {
        userRepository.linkStoryUser(cachedUser1, storyUser)
    } else {
        // A fresh user 1 is not you and gets a fixed display name.
        val user1 = User(1, null, false, null, null, false, null, 126)
        user1.isYou = false
        user1.name = "User A"
        userRepository.linkStoryUser(user1, storyUser)
    }
}
