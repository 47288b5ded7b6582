/*
 * Receives an image loaded for the fragment and hands it over as a Bitmap, unless the fragment's
 * activity is finishing; clearing the load changes nothing.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.imaging.LoadTarget;

public final class AvatarLoadTarget extends LoadTarget {

    public final MessagesCreatorFragment fragment;

    public AvatarLoadTarget(MessagesCreatorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        MessagesCreatorFragment fragment = this.fragment;

        Activity activity = fragment.getActivity();
        // A null activity does not block the update; only an existing activity that is finishing
        // does.
        boolean dialogActive = activity != null && activity.isFinishing();

        if (!dialogActive) {
            fragment.setDialogAvatar(bitmap);
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
