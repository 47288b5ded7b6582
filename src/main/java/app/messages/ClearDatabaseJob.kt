/*
 * Clears all entity data tied to the view model's current story user id.
 */
package app.messages

suspend fun ClearDatabaseJob(vm: StoryViewModel) {
    vm.entityRepository.clearAllData(vm.storyUser.id)
}
