package app.preview

/** A MessageListener with the preview's view model: the adapter looks quoted messages up in its scenes. */
interface ChatViewModel : MessageListener {
    val viewModel: PreviewViewModel
}
