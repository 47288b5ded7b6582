/*
 * Checks when the changelog sheet appears, using the stored last_changelog_version. A first start
 * shows no WhatsNewFragment and stores 2, the version the test expects. After the stored value is
 * set back to 1, the next start shows the sheet. Its WebView must get HTML that contains "What's
 * new" and no style placeholder, and 2 is stored again.
 */
package com.ixlefen.iwhats.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.ixlefen.iwhats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.audio.WhatsNewFragment;
import h7.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theChangelogShowsOnceAfterAnUpdate() {
        // A fresh install records its version and shows nothing.
        assertNull(start().getSupportFragmentManager().findFragmentByTag("WhatsNewFragment"));
        // The version is recorded even when nothing is shown.
        assertEquals(2L, AppPrefs.prefs.getLong("last_changelog_version", 0L));

        // Updated from version 1: the sheet shows the changelog, and the new version is recorded.
        AppPrefs.prefs.edit().putLong("last_changelog_version", 1L).commit();
        WhatsNewFragment sheet = (WhatsNewFragment) start().getSupportFragmentManager().findFragmentByTag("WhatsNewFragment");
        assertNotNull(sheet);
        WebView webView = sheet.requireView().findViewById(R.id.webView);
        // getLastLoadData returns the HTML most recently handed to loadData.
        String html = shadowOf(webView).getLastLoadData().data;
        // The sheet must fill the style placeholder before loading, so its literal text must not
        // reach the WebView.
        assertEquals(true, html.contains("What's new") && !html.contains("{style-placeholder}"));
        assertEquals(2L, AppPrefs.prefs.getLong("last_changelog_version", 0L));
    }
}
