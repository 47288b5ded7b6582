package com.ixlefen.iwhats.custom_view.gif_view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Toast;

import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.core.network.response.MediaResponse;
import com.giphy.sdk.ui.views.GifView;
import com.ixlefen.iwhats.R;

import api.ApiClient;
import api.ApiEndpoints;
import api.ClientTask;

import java.util.Arrays;
import java.util.HashMap;

import app.pulse.PulseDrawable;

import media.MediaLoadHandler;

import text.search.StringUtils;

import gifs.GifLoadCallback;

import tuples.Pair;

import maps.MapUtils;

import scaling.ScaleTypes;

import callbacks.ViewCallbacks;

import core.ApiProvider;

import network.NetworkSession;

/**
 * GIF view that reports its own load result: a not-found image and a toast on failure, a hidden
 * background on success.
 */
public final class FakeGifView extends GifView implements GifLoadCallback {

    public FakeGifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4, 0);
        setBackgroundVisible(false);
        setScaleType(ScaleTypes.GIF_DEFAULT);
        setGifCallback(this);
    }

    @Override
    public final void onImageFailed() {
        // The fallback background stays visible until onImageSet hides it again; toast length 0 is
        // LENGTH_SHORT.
        setBackgroundResource(R.drawable.ic_image_not_found);
        setBackgroundVisible(true);
        Toast.makeText(getContext(), R.string.giphy_sticker_failed, 0).show();
    }

    @Override
    public final void onImageSet() {
        setBackgroundVisible(false);
    }

    /**
     * Starts a load into this view through a handler using the fixedWidth rendition, a pulsing
     * placeholder and the given callbacks.
     */
    public final void loadGif(String str) {
        Context context = getContext();
        PulseDrawable placeholder = new PulseDrawable();
        // SRC_ATOP tints only the placeholder's drawn pixels with systemGray6, keeping its shape.
        placeholder.setColorFilter(new PorterDuffColorFilter(context.getColor(R.color.systemGray6), PorterDuff.Mode.SRC_ATOP));
        ViewCallbacks callbacks = new ViewCallbacks(this, 3);
        this.J = str;
        ApiClient client = ApiProvider.getClient();

        MediaLoadHandler handler = new MediaLoadHandler(this, RenditionType.fixedWidth, placeholder, callbacks);
        // A blank id never reaches the gifs endpoint; the handler gets a task submitted on the
        // session's executor instead.
        if (StringUtils.isBlank(str)) {
            ((NetworkSession) client.networkSession).requestExecutor.submit(new ClientTask(client, handler, 0));
            return;
        }
        HashMap params = MapUtils.hashMapOf(new Pair("api_key", client.apiKey));
        Uri uri = ApiEndpoints.BASE_URI;
        // The id is inserted as is, so "abc" requests "v1/gifs/abc" with the client's api_key
        // parameter.
        String format = String.format("v1/gifs/%s", Arrays.copyOf(new Object[]{str}, 1));
        client.request(uri, format, MediaResponse.class, params).enqueue(handler);
    }
}
