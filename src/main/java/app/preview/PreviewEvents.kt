package app.preview

/** What the preview's pieces need of PreviewFragment: the message adapter reads its view model. */
interface PreviewEvents : ChatViewModel
