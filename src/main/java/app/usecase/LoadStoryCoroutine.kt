/*
 * Replaces currentFilter with the repository's story for groupId, and throws if none exists.
 */
package app.usecase

internal suspend fun UserListViewModel.loadStory() {
    currentFilter = repository.getStoryById(groupId)!!
}
