/*
 * A Runnable that clears the fragment's message text field by setting it to an empty string. Every
 * kind does the same thing, so the kind value does not change the outcome. It touches a view, so
 * it has to run on the main thread.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextRunnable implements Runnable {
    public final int kind;
    public final MessagesCreatorFragment owner;

    public ClearTextRunnable(MessagesCreatorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every branch, including the default one for kinds other than 0 and 1, ends in the same
        // setText call.
        switch (this.kind) {
            case 0:
                MessagesCreatorFragment this$0 = this.owner;
                int noRequest = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getEditText().setText("");
                return;
            case 1:
                MessagesCreatorFragment this$02 = this.owner;
                int noRequest2 = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getEditText().setText("");
                return;
            default:
                MessagesCreatorFragment this$03 = this.owner;
                int noRequest3 = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.getEditText().setText("");
                return;
        }
    }
}
