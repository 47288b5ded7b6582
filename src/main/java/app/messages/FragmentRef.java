package app.messages;

/**
 * Holds one ChatFragment so it can be passed around as a single value.
 */
public final class FragmentRef {

    public final ChatFragment fragment;

    public FragmentRef(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
