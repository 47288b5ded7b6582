package app.messages

import app.model.User

suspend fun StoryViewModel.seedUsers() {
    // Reuses the stored user 0 if found; otherwise creates it as you.
    val cachedUser0 = storyRepository.getUserFromAny(0)
    if (cachedUser0 != null) {
        userRepository.insertUserWithStoryLink(cachedUser0, storyUser)
    } else {
        val user0 = User(id = 0)
        user0.isYou = true
        userRepository.insertUserWithStoryLink(user0, storyUser)
    }

    // User 1 likewise; when absent, it is created as not you.
    val cachedUser1 = storyRepository.getUserFromAny(1)
    if (cachedUser1 != null) {
        userRepository.insertUserWithStoryLink(cachedUser1, storyUser)
    } else {
        val user1 = User(id = 1)
        user1.isYou = false
        user1.name = "User A"
        userRepository.insertUserWithStoryLink(user1, storyUser)
    }
}
