/*
 * Applies new fields to the user at editIndex, saves it and the story, and returns that index.
 */
package app.messages

suspend fun StoryViewModel.updateItem(
    color: String,
    name: String,
    avatarPath: String,
    isVerified: Boolean
): Int? {
    // With no edit in progress, nothing changes and null is returned.
    val index = editIndex ?: return null
    val user = users[index]
    user.color = color
    user.name = name
    user.avatarPath = avatarPath
    user.isVerified = isVerified
    userRepository.updateStoryUser(user)
    userRepository.insertStoryWithTimestamp(storyUser)
    return index
}
