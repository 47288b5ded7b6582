/*
 * Pairs a MessagesCreatorFragment with an index; both are fixed at construction.
 */
package app.messages;

import hb.MessagesCreatorFragment;

public final class PositionRef {
    public final MessagesCreatorFragment fragment;
    public final int index;

    public PositionRef(MessagesCreatorFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
}
