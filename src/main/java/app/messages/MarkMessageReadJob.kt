/*
 * Stores the given message through the user repository's insertMessageRecord call.
 */
package app.messages

import app.model.Message

suspend fun MarkMessageReadJob(message: Message, vm: StoryViewModel) {
    vm.userRepository.insertMessageRecord(message)
}
