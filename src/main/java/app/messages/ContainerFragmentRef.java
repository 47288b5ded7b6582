package app.messages;

import hb.MessagesCreatorFragment;

/**
 * Wraps one MessagesCreatorFragment reference, which is fixed at construction.
 */
public final class ContainerFragmentRef {
    public final MessagesCreatorFragment fragment;

    public ContainerFragmentRef(MessagesCreatorFragment fragment) {
        this.fragment = fragment;
    }
}
