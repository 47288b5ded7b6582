package app.messages

import app.model.User

suspend fun StoryViewModel.createItem(
    userId: Int,
    color: String,
    name: String,
    isVerified: Boolean,
    avatarPath: String,
): Nothing? {
    // With two users already listed, this one makes the story a group.
    if (users.size == 2) {
        storyUser.isGroup = true
    }
    val user = User(id = userId, color = color)
    user.name = name
    user.isYou = false
    user.isVerified = isVerified
    user.avatarPath = avatarPath
    userRepository.insertUserWithStoryLink(user, storyUser)
    userRepository.insertStoryWithTimestamp(storyUser)
    // Nothing? admits only null.
    return null
}
