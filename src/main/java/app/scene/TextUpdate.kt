package app.scene

import app.model.Story

/** Sets the typing text of a story (the footer's text in the preview); [kind] 1 is the typing text. */
class TextUpdate(private val text: String?, private val kind: Int) : (Story) -> Unit {
    override fun invoke(story: Story) {
        story.inputtingText = text
    }
}
