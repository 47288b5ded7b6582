/*
 * Routes a picked bitmap on a status screen to its views and to its stored data, each chosen by a
 * picker mode looked up in a switch table. The image fragment's mode decides whether the bitmap
 * shows in the avatar or in the background and its blurred copy. The status fragment's mode
 * decides whether the bitmap becomes the media or the status bitmap, which is then written out in
 * the background under the matching file name. Both fragments are the same object, read through
 * two types.
 */
package app.audio;

import android.graphics.Bitmap;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import app.ads.AdFrequency;
import app.bindings.ChatTextItemBinding;
import app.chat.StatusFragment;
import app.chat.SwitchMap;
import app.core.BitmapSaveTask;
import app.status.ImageSwitchMap;
import app.status.StatusImageFragment;
import app.tasks.SaveImageTask;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * BitmapTarget's default kind, moved aside unchanged: a status viewer's picked picture (avatar or
 * background by its picker mode, saved under the status's file names). Left out of the build: the
 * status viewer (app/chat/StatusFragment) saves its pictures through vd.BitmapSaveTask and
 * wb.UploadTask, and nothing makes this kind; it waits on the status fields it names.
 */
final class BitmapTargetStatusKind {
    /**
     * Holds the status fragment as a plain Object, and applyBitmap casts it.
     */
    Object fragment;

    void applyBitmap(final Bitmap bitmap) {
                final StatusFragment statusFragment = (StatusFragment) this.fragment;
                final int noValue = StatusFragment.NO_VALUE;
                final StatusImageFragment statusImageFragment = (StatusImageFragment) statusFragment;
                // A picker mode of 0 means no mode is set.
                final int imageMode = statusImageFragment.pickerMode;
                // Starts at -1 so that a status mode of 0 selects neither of the store branches
                // below.
                int dataTarget = -1;
                int viewTarget;
                if (imageMode == 0) {
                    viewTarget = -1;
                }
                else {
                    // The mode's ordinal indexes the switch table. A result of 1 targets the
                    // avatar, 2 targets the background, and any other value changes no view.
                    viewTarget = ImageSwitchMap.ordinalMap[AdFrequency.ordinalOf(imageMode)];
                }
                if (viewTarget == 1) {
                    final ChatTextItemBinding binding = statusImageFragment.binding;
                    final CircleImageView avatarImageView = (CircleImageView) binding.avatarImageView;
                    avatarImageView.setImageBitmap(bitmap);
                }
                else if (viewTarget == 2) {
                    // The background and its blurred copy get the same bitmap, so the two stay in
                    // step.
                    statusImageFragment.getBackgroundImageView().setImageBitmap(bitmap);
                    final ChatTextItemBinding binding2 = statusImageFragment.binding;
                    final ImageView blurImageView = binding2.blurImageView;
                    blurImageView.setImageBitmap(bitmap);
                }
                final int statusMode = statusFragment.pickerMode;
                if (statusMode != 0) {
                    // This uses a different switch table from the view lookup above, so the same
                    // mode can pick a view and a store independently.
                    dataTarget = SwitchMap.ordinalMap[AdFrequency.ordinalOf(statusMode)];
                }
                // Mode result 2 keeps the bitmap as the status media and saves it under
                // getFileName(). Result 1 keeps it as the status bitmap and saves it under
                // getThumbnailName().
                if (dataTarget == 2) {
                    statusFragment.getStatusData().mediaBitmap = bitmap;
                    final Context context = statusFragment.getContext();
                    // A fragment with no context skips the save, but the bitmap still stays set on
                    // the status data.
                    if (context != null) {
                        final BitmapSaveTask[] array = new BitmapSaveTask[1];
                        final String filename = statusFragment.getStatusData().getFileName();
                        final AsyncTask task = new SaveImageTask(statusFragment, 1);
                        array[0] = new BitmapSaveTask(context, bitmap, filename);
                        // The save runs as an AsyncTask whose single argument is a one-element
                        // BitmapSaveTask array, so the write happens off the main thread.
                        task.execute(array);
                    }
                }
                else if (dataTarget == 1) {
                    statusFragment.getStatusData().statusBitmap = bitmap;
                    final Context context2 = statusFragment.getContext();
                    if (context2 != null) {
                        final BitmapSaveTask[] array2 = new BitmapSaveTask[1];
                        final String filename2 = statusFragment.getStatusData().getThumbnailName();
                        final AsyncTask task2 = new SaveImageTask(statusFragment, 1);
                        array2[0] = new BitmapSaveTask(context2, bitmap, filename2);
                        task2.execute(array2);
                    }
                }
    }
}
