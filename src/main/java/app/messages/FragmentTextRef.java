package app.messages;

/**
 * Pairs a ChatFragment with a text value that travels along with it.
 */
public final class FragmentTextRef {

    public final ChatFragment fragment;
    public final String text;

    public FragmentTextRef(ChatFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }
}
