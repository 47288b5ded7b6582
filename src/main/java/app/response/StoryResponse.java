package app.response;

import java.util.ArrayList;

import app.model.Message;
import app.model.Story;

/**
 * A story with its messages.
 */
public final class StoryResponse {
    public final Story story;
    public final ArrayList<Message> messages;

    public StoryResponse(Story story, ArrayList<Message> messages) {
        this.story = story;
        this.messages = messages;
    }

    /** The story, as the preview reads it (the key of its message bucket). */
    public Story getKey() {
        return story;
    }
}
