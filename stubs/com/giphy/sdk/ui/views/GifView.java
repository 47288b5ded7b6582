// Stand-in for the Giphy SDK's GifView (not served here; no network): shows the sticker of an id as
// a placeholder image from the app's own resources and reports the result to its callback.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.enums.RenditionType;

public class GifView extends AppCompatImageView {
    /** What a GifView reports after a load. */
    public interface GifCallback {
        void onImageSet();

        void onImageFailed();
    }

    private GifCallback gifCallback;
    private String mediaId;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifCallback(GifCallback callback) {
        gifCallback = callback;
    }

    public void setBackgroundVisible(boolean visible) {
        if (getBackground() != null) getBackground().setAlpha(visible ? 255 : 0);
    }

    public String getMediaId() {
        return mediaId;
    }

    /** An id names a drawable of the app ("sticker_<id>", else the generic sticker); a blank id fails. */
    public void setMediaWithId(String id, RenditionType renditionType, Drawable placeholder) {
        mediaId = id;
        if (id == null || id.trim().isEmpty()) {
            setImageDrawable(null);
            if (gifCallback != null) gifCallback.onImageFailed();
            return;
        }
        String pkg = getContext().getPackageName();
        int res = getResources().getIdentifier("sticker_" + id.toLowerCase().replaceAll("[^a-z0-9_]", "_"), "drawable", pkg);
        if (res == 0) res = getResources().getIdentifier("ic_sticker", "drawable", pkg);
        if (res == 0) {
            setImageDrawable(placeholder);
        } else {
            setImageResource(res);
        }
        if (gifCallback != null) gifCallback.onImageSet();
    }
}
