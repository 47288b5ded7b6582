package app.relation;

import java.util.ArrayList;

import app.model.ColorOption;
import app.model.Message;

/**
 * A message with its colour rules (fake_entity_color rows of the message); messages holds the
 * colours.
 */
public final class MessageWrapper {
    public final Message message;
    public final ArrayList<ColorOption> messages;

    public MessageWrapper(Message message, ArrayList<ColorOption> colors) {
        this.message = message;
        this.messages = colors;
    }
}
