package app.usecase

import app.relation.PageRequest

/**
 * Update current story
 */
internal suspend fun UserListViewModel.updateStory(){
    val filter = currentFilter

    // more than two participants turn the story into a group
    if(!filter.isGroup)
        // Both lists count together. For example, 1 excluded plus 2 selected is 3, which is more
        // than 2, so the story becomes a group. A group is never turned back.
        if ((excludedUsers.size + selectedUsers.size) > 2)
            filter.isGroup = true

    val pages = selectedUsers.map { user-> PageRequest(filter.id, user.id)}
    repository.insertPageRequests(pages)

    repository.insertStoryWithTimestamp(filter)
}
