/*
 * Passes the user repository's next message id to the callback.
 */
package app.messages

suspend fun StoryViewModel.countItems(callback: (Int) -> Unit) {
    val result = userRepository.getNextMessageId()
    callback(result)
}
