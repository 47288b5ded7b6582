/*
 * Connects swipe gestures on the user list to a confirmation dialog whose buttons are
 * DialogClickListener instances. It keeps the owning fragment so those listeners can reach its
 * view model, adapter and swipe callback.
 */
package app.usecase;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.iwhats.R;

import uikit.SwipeActionCallback;

public final class SwipeDeleteCallback extends SwipeActionCallback {
    public final UserListFragment fragment;

    public SwipeDeleteCallback(Context context, UserListFragment userListFragment) {
        super(context);
        this.fragment = userListFragment;
    }

    // Asks for confirmation before deleting the swiped user; cancelling refreshes the row
    @Override
    public final void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The position is read once and captured by both listeners, so whichever button is pressed
        // acts on the row as it was at swipe time.
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        int devFlag = UserListFragment.DEVELOPMENT;
        UserListFragment userListFragment = this.fragment;
        Context context = userListFragment.getContext();
        // A single kind-1 listener serves the negative button, back or outside cancellation, and
        // the no-context path. Every outcome except confirming therefore restores the row.
        final DialogClickListener cancelListener = new DialogClickListener(userListFragment, absoluteAdapterPosition, 1);
        if (context != null) {
            new AlertDialog.Builder(context).setMessage(R.string.confirm_delete_user)
                    .setPositiveButton(R.string.ok, new DialogClickListener(userListFragment, absoluteAdapterPosition, 0))
                    .setNegativeButton(R.string.cancel, cancelListener)
                    .setOnCancelListener(dialog -> cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)).show();
        } else {
            // Without a context no dialog can be built, so the swipe is undone at once;
            // DialogClickListener never reads the dialog argument, so passing null is harmless.
            cancelListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
