package app.messages;

import hb.MessagesCreatorFragment;

/**
 * Holds one MessagesCreatorFragment so it can be passed around as a single value.
 */
public final class FragmentRef {

    public final MessagesCreatorFragment fragment;

    public FragmentRef(MessagesCreatorFragment fragment) {
        this.fragment = fragment;
    }
}
