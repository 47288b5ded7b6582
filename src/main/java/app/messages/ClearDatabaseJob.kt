package app.messages

suspend fun ClearDatabaseJob(vm: ChatRepository) {
    // Passes the current storyUser id, so clearing is keyed to that story.
    vm.entityRepository.clearAllData(vm.storyUser.id)
}
