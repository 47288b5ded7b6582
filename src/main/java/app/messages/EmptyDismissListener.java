/*
 * An on-dismiss listener that does nothing when a dialog closes; it only reads the fragment's
 * NO_REQUEST constant.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        int noRequest = MessagesCreatorFragment.NO_REQUEST;
    }
}
