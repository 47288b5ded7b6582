/*
 * Shows a static page about stickers whose back button closes it.
 */
package com.ixlefen.iwhats.screens.sticker;

import android.os.Bundle;
import android.widget.ImageButton;

import com.ixlefen.iwhats.R;

import app.ads2.BaseAdActivity;

public final class AboutStickerActivity extends BaseAdActivity {
    /**
     * Always 0 and never read in this class.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_sticker);

        ImageButton buttonie = (ImageButton) findViewById(R.id.back_button);
        // The lambda calls goBack, so any change to closing happens in one place.
        buttonie.setOnClickListener(v -> goBack());
    }

    /** The back button closes the page. */
    public final void goBack() {
        finish();
    }
}
