/*
 * Guarantees that the view model's currentStory holds a stored TextSizeConfig.
 */
package app.messages

import app.model.TextSizeConfig

suspend fun EnsureChatRecordJob(vm: StoryViewModel) {
    var entity = vm.messageRepository.getTextSizeConfig()
    // When no config exists, one built from 0 is inserted before being assigned.
    if (entity == null) {
        entity = TextSizeConfig(0)
        vm.messageRepository.insertTextSizeConfig(entity);
    }

    vm.currentStory = entity
}
