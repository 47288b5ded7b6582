/*
 * GIPHY GifView that registers itself as its own GifCallback, so load results decide what it
 * shows. loadGif starts a load by media id with a tinted pulsing placeholder. onImageFailed then
 * swaps in a not-found background and shows a short toast, and onImageSet hides the background
 * again.
 */
package com.ixlefen.iwhats.custom_view.gif_view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Toast;

import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.views.GifView;
import com.ixlefen.iwhats.R;

import app.pulse.PulseDrawable;

public final class FakeGifView extends GifView implements GifView.GifCallback {

    public FakeGifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The background starts hidden and appears only after a load fails.
        setBackgroundVisible(false);
        setScaleType(ScaleType.FIT_CENTER);
        setGifCallback(this);
    }

    @Override
    public final void onImageFailed() {
        setBackgroundResource(R.drawable.ic_image_not_found);
        setBackgroundVisible(true);
        Toast.makeText(getContext(), R.string.giphy_sticker_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onImageSet() {
        setBackgroundVisible(false);
    }

    public final void loadGif(String str) {
        Context context = getContext();
        // The pulse is tinted with systemGray6 using SRC_ATOP, which keeps the drawable's shape
        // and alpha but replaces its color.
        PulseDrawable placeholder = new PulseDrawable();
        placeholder.setColorFilter(new PorterDuffColorFilter(context.getColor(R.color.systemGray6), PorterDuff.Mode.SRC_ATOP));
        setMediaWithId(str, RenditionType.fixedWidth, placeholder);
    }
}
