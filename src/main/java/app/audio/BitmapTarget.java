/*
 * Glide target that receives a decoded Bitmap and publishes it to a fragment's live data instead
 * of a view. type picks the destination: 0 sets the image on ReplyStoryFragment's view model, 1
 * sets ContactEditFragment's avatarLiveData, and any other value drops the bitmap. applyBitmap
 * casts the fragment, so the fragment passed in must match the type.
 */
package app.audio;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import reply.ReplyStoryFragmentViewModel;


public final class BitmapTarget extends CustomTarget<Bitmap>
{
    public final int type;
    public final Fragment fragment;

    public BitmapTarget(final Fragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onResourceReady(final Bitmap o, final Transition<? super Bitmap> transition) {
        // All three branches do the same thing; the per-type choice is made in applyBitmap.
        switch (this.type) {
            default: {
                this.applyBitmap((Bitmap) o);
                return;
            }
            case 1: {
                this.applyBitmap((Bitmap) o);
                return;
            }
            case 0: {
                this.applyBitmap((Bitmap) o);
                return;
            }
        }
    }

    public final void applyBitmap(final Bitmap bitmap) {
        switch (this.type) {
            case 0: {
                // setValue must run on the main thread, which is where Glide delivers
                // onResourceReady.
                final ReplyStoryFragmentViewModel replyStoryViewModel = ((ReplyStoryFragment) this.fragment).replyStoryViewModel;
                replyStoryViewModel.image.setValue(bitmap);
                return;
            }
            case 1: {
                ((ContactEditFragment) this.fragment).avatarLiveData.setValue(bitmap);
                return;
            }
            default: {
                // The status viewer's kind, moved aside: BitmapTargetStatusKind (left out; the
                // status viewer saves its pictures through vd.BitmapSaveTask and wb.UploadTask).
                return;
            }
        }
    }
}
