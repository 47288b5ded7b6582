package app.messages;

import app.reactions.Reaction;
import app.reactions.ReactionListener;
import hb.MessagesCreatorFragment;

/**
 * Pairs a ChatFragment with a text value that travels along with it.
 */
public final class FragmentTextRef implements ReactionListener {

    public final MessagesCreatorFragment fragment;
    public final String text;

    public FragmentTextRef(MessagesCreatorFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    /**
     * A chosen reaction replaces the message's one (text is the current one); the "+" button
     * (null) opens the emoji keyboard to pick another emoji.
     */
    @Override
    public void onReact(Reaction reaction) {
        if (reaction != null) {
            fragment.getViewModel().updateCaption(reaction.emoji);
        } else {
            fragment.getEmojiButton().performClick();
        }
    }
}
