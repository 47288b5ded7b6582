/*
 * Handles dialog button clicks for the preview fragment, with the behaviour chosen by the action
 * code fixed at construction. Action 0 opens the subscriptions screen, action 1 requests
 * write-storage permission again, and any other value opens this app's page in the system
 * settings. PermissionMenuListener passes action 2 when the permission is still denied after a
 * request.
 */
package app.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.iwhats.screens.subscriptions.SubscriptionsActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PreviewFragment fragment;

    public PermissionDialogListener(PreviewFragment previewFragment, int i) {
        this.action = i;
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is ignored, so only the stored action decides what happens.
        int i2 = this.action;
        PreviewFragment previewFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = PreviewFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                Context context = previewFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Bundle bundle = new Bundle();
                // The flag travels to the subscriptions screen as an Intent extra and tells it not
                // to show its count-down.
                bundle.putBoolean("SHOULD_SHOW_COUNT_DOWN", false);
                Intent intent = new Intent(context, (Class<?>) SubscriptionsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case 1:
                int i4 = PreviewFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                ActivityResultLauncher launcher = previewFragment.requestPermissionLauncher;
                // The launcher has to be registered before this dialog can be clicked. If it is
                // still null, the Kotlin uninitialised-property exception is thrown instead of a
                // launch.
                if (launcher != null) {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                    throw null;
                }
            default:
                int i5 = PreviewFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                Context activityContext = previewFragment.getPreviewActivity();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from this app's own package name targets this app's details
                // page rather than a general settings list.
                intent2.setData(Uri.fromParts("package", activityContext.getPackageName(), null));
                intent2.addCategory("android.intent.category.DEFAULT");
                // New task, no history, excluded from recents
                intent2.addFlags(268435456);
                intent2.addFlags(1073741824);
                intent2.addFlags(8388608);
                activityContext.startActivity(intent2);
                break;
        }
    }
}
