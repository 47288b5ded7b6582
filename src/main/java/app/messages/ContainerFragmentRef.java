package app.messages;

/**
 * Wraps one ChatFragment reference, which is fixed at construction.
 */
public final class ContainerFragmentRef {
    public final ChatFragment fragment;

    public ContainerFragmentRef(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
