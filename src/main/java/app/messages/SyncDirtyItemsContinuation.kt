/*
 * Saves only selected messages, then re-saves the story user with a timestamp.
 */
package app.messages

suspend fun StoryViewModel.syncDirtyItems() {
    messages.forEach { message ->
        if (message.selected) {
            userRepository.insertMessageRecord(message)
        }
    }
    userRepository.insertStoryWithTimestamp(storyUser)
}
