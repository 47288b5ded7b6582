/*
 * Handles a dialog click by calling showAdOrSubscriptions(true) on PreviewActivity. The mode is
 * stored, but the 0 branch and the default branch do the same thing, so every mode value behaves
 * alike. The clicked button index is ignored.
 */
package app.preview;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;

public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int mode;

    public PreviewDialogClickListener(PreviewActivity previewActivity, int i) {
        this.mode = i;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int mode = this.mode;
        final PreviewActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAdOrSubscriptions(true);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAdOrSubscriptions(true);
                break;
        }
    }
}
