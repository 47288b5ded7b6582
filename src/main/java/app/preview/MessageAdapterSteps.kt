package app.preview

/** The preview screen's calls on its message adapter (PreviewFragment). */

@Suppress("UNCHECKED_CAST")
fun MessageAdapter.setData(messages: List<*>) {
    allMessages = messages as List<Any?>
    submitShown()
}

/**
 * Shows the first [position] messages, as the step buttons and auto-play move; a negative position
 * shows them all. [hasBlockAd] (the block-unknown banner shown) changes nothing in the list.
 */
fun MessageAdapter.onPositionChanged(position: Int, hasBlockAd: Boolean) {
    shownCount = position
    submitShown()
}

/** Drops the message at [position] from the chat and shows the rest as before. */
fun MessageAdapter.deleteItem(position: Int, hasBlockAd: Boolean) {
    setData(allMessages.filterIndexed { index, _ -> index != position })
}
