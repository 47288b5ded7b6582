package app.stories

/** The chats list's row callback (StoryViewHolder hands a row to the fragment that set it). */
interface StoriesListener
