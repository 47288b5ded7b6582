/*
 * Builds a message for the next free id, with both ids equal, from the contact data and local
 * path, and inserts it directly.
 */
package app.messages

import app.chat.message.SendContactMessageData
import app.model.Message
import dates.DateUtils

suspend fun SendMessageJob(vm: StoryViewModel, data: SendContactMessageData, localPath: String) {

    val startServerId = vm.userRepository.getNextMessageId()
    val startClientId = startServerId

    val message = Message(startServerId, startClientId)
    // direction takes the sender's id, while mediaType takes the story user's id.
    message.setDirection(data.sender.getId())
    message.mediaType = vm.storyUser.getId()
    message.updatedDate = DateUtils.now()
    message.hasExternalThumb = true
    message.isVisible = data.isWhatsAppAccount
    message.path = data.contactName
    message.externalDir = localPath

    vm.userRepository.insertMessageDirect(message)
}
