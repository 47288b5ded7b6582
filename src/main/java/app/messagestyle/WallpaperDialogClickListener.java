/*
 * Handles the buttons of the wallpaper dialog that GroupInfoClickListener builds. For 0 (Reuse) it
 * sets flag mode 2 to false and refreshes the separators; for any other value (Choose new) it
 * starts wallpaper picking with initWithMode(1). The pressed-button index given by the dialog is
 * ignored, so the action depends only on which.
 */
package app.messagestyle;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MessageStyleFragment fragment;

    public WallpaperDialogClickListener(MessageStyleFragment messageStyleFragment, int i) {
        this.which = i;
        this.fragment = messageStyleFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i3 = this.which;
        MessageStyleFragment messageStyleFragment = this.fragment;
        switch (i3) {
            case 0:
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                MessageStyleViewModel q = messageStyleFragment.getViewModel();
                q.updateStyle(new MessageStyleFlagUpdater(false, 2));
                // The refresh follows the flag change, in the same order as the click that sets
                // the flag to true.
                messageStyleFragment.updateWallpaperSeparators();
                return;
            default:
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                messageStyleFragment.initWithMode(1);
                return;
        }
    }
}
