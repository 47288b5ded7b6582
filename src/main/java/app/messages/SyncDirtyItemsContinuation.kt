package app.messages

suspend fun StoryViewModel.syncDirtyItems() {
    messages.forEach { message ->
        if (message.isDirty) {
            userRepository.insertMessageRecord(message)
        }
    }
    userRepository.insertStoryWithTimestamp(storyUser)
}
