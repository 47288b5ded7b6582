package app.preview

/** The screen that the preview's message adapter (MessageAdapter) draws for. */
interface MessageListener
