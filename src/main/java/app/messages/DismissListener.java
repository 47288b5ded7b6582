/*
 * An on-dismiss listener whose behavior depends on kind. For kind 0, owner is the messages creator
 * fragment: closing the user dialog clears its userDialog reference and the view model's
 * editIndex. A later save in ActionClickListener is then handled as a new user. For any other
 * kind, owner is an optional Function0 that gets called.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                MessagesCreatorFragment this$0 = (MessagesCreatorFragment) this.owner;
                int noRequest = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.userDialog = null;
                this$0.getViewModel().editIndex = null;
                return;
            default:
                Function0 function0 = (Function0) this.owner;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
