/*
 * Refreshes storyUser only when the repository finds it, then reloads currentStory, which may
 * become null.
 */
package app.messages

suspend fun LoadConfigJob(vm: StoryViewModel) {

    val user = vm.userRepository.getStoryById(vm.storyUser.getId())
    user?.let {
        vm.storyUser = it
    }

    vm.currentStory = vm.messageRepository.getTextSizeConfig()
}
