/*
 * Receives the result of a Glide bitmap load and applies it to the current story according to the
 * fragment's styleMode. Mode 1 stores the bitmap as the wallpaper and mode 2 as the group avatar.
 * In both modes it shows the bitmap in the matching view, sets pendingAction, and writes the
 * bitmap to a file through SaveBitmapTask. A failed load calls
 * MessageStyleFragment.loadWallpaperImage once more with the retried flag set, and a second
 * failure shows a toast. Results that arrive while the host activity is finishing are dropped, and
 * a successful result is also dropped once the activity is destroyed.
 */
package app.messagestyle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixlefen.iwhats.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.Story;
import bitmaps.SaveBitmapTask;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.entity.LocalMedia;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarLoadTarget extends CustomTarget<Bitmap> {
    /**
     * Source of the views, the view model, styleMode and pendingAction that decide where the
     * bitmap goes.
     */
    public final MessageStyleFragment fragment;
    // Set when this load is already the retry after a failed one.
    public final boolean retried;
    /**
     * Passed back unchanged to loadWallpaperImage when the load is retried.
     */
    public final LocalMedia entry;

    public AvatarLoadTarget(LocalMedia cacheEntry, MessageStyleFragment messageStyleFragment, boolean z) {
        super();
        this.fragment = messageStyleFragment;
        this.retried = z;
        this.entry = cacheEntry;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        MessageStyleFragment g = this.fragment;
        Activity activity = g.getActivity();
        // Glide can deliver after the user has left the screen, so the result must not touch the
        // views of a closing activity.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        Activity activity2 = g.getActivity();
        if (activity2 != null && activity2.isDestroyed()) {
            return;
        }
        // styleMode counts from 1: a styleMode of 1 gives d = 0 (wallpaper) and 2 gives d = 1
        // (avatar). Any other value falls through, so the bitmap is neither shown nor saved.
        int d = g.styleMode - 1;
        if (d == 0) {
            MessageStyleViewModel q = g.getViewModel();
            Story story = (Story) q.currentStyle.getValue();
            if (story != null) {
                story.wallpaper = bitmap;
            }
            ImageView imageView = g.wallpaperImageView;
            if (imageView == null) {
                // The view field throws if it is read before the fragment has assigned it.
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperImageView");
                throw null;
            }
            imageView.setImageBitmap(bitmap);
            Context context = g.getContext();
            // Without a context the wallpaper is still set on the story and shown, but no file is
            // written.
            if (context != null) {
                Story current = (Story) g.getViewModel().currentStyle.getValue();
                if (current != null) {
                    // pendingAction is set before the task starts: 2 for the wallpaper, 1 for
                    // the avatar.
                    g.pendingAction = 2;
                    Triple[] params = new Triple[1];
                    // The file name comes from the story, so the saved file belongs to that
                    // story's wallpaper.
                    String fileName = current.wallpaperFileName();
                    Intrinsics.checkNotNullParameter(fileName, "filename");
                    AsyncTask task = new SaveBitmapTask(g, 1);
                    params[0] = new Triple(context, bitmap, fileName);
                    // The save runs in the background, and the task receives the fragment so it
                    // can act on pendingAction afterwards.
                    task.execute(params);
                }
            }
        } else if (d == 1) {
            Context context = g.getContext();
            if (context != null) {
                Story story = (Story) g.getViewModel().currentStyle.getValue();
                // Unlike the wallpaper branch, the avatar branch does nothing at all, not even
                // update the view, when there is no context or no current story.
                if (story != null) {
                    Story story2 = (Story) g.getViewModel().currentStyle.getValue();
                    if (story2 != null) {
                        story2.groupAvatar = bitmap;
                    }
                    CircleImageView circleImageView = g.avatarImageView;
                    if (circleImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
                        throw null;
                    }
                    circleImageView.setImageBitmap(bitmap);
                    g.pendingAction = 1;
                    Triple[] params = new Triple[1];
                    String fileName = story.storyImageFileName();
                    Intrinsics.checkNotNullParameter(fileName, "filename");
                    AsyncTask task = new SaveBitmapTask(g, 1);
                    params[0] = new Triple(context, bitmap, fileName);
                    task.execute(params);
                }
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        MessageStyleFragment g = this.fragment;
        Activity activity = g.getActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // The retry happens at most once: the retried load carries true, so its own failure ends
        // at the toast.
        if (this.retried) {
            Toast.makeText(g.getContext(), R.string.image_not_found, 0).show();
        } else {
            MessageStyleFragment.loadWallpaperImage(this.entry, g, true);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
