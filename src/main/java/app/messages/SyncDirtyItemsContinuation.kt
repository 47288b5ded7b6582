package app.messages

suspend fun ChatRepository.syncDirtyItems() {
    messages.forEach { message ->
        if (message.selected) {
            userRepository.insertMessageRecord(message)
        }
    }
    userRepository.insertStoryWithTimestamp(storyUser)
}
