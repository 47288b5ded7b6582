/*
 * Deletes each message's files and separator, removes the story by id, then re-saves it
 * timestamped.
 */
package app.messages

suspend fun StoryViewModel.flushItems() {
    messages.forEach { message ->
        message.deleteFiles()
        // Messages without a separator skip the delete.
        message.separator?.let { separator ->
            userRepository.deleteDateTimeSeparator(separator)
        }
    }
    userRepository.deleteStoryId(storyUser.id)
    userRepository.insertStoryWithTimestamp(storyUser)
}
