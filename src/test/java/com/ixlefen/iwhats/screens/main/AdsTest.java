/*
 * Checks the main screen's ad handling through state held outside any activity:
 * AdsInitializer.initialized, the AppPrefs preferences and InterstitialManager.instance. start
 * builds MainActivity and drains the main looper, so work posted during creation has run before
 * the checks. The first test clears the init flag, sees a start set it, then stores is_vip and
 * sees the banner container hidden. The second closes the screen by back press with no ad loaded.
 */
package com.ixlefen.iwhats.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.ixlefen.iwhats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdsInitializer;
import app.ads.InterstitialManager;
import h7.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void consentStartsTheAdsAndVipTakesTheBannerAway() {
        // The flag is static and persists across activities, so it is cleared first; otherwise an
        // earlier start could already have set it.
        AdsInitializer.initialized.set(false);
        start();
        assertTrue(AdsInitializer.initialized.get());

        // Not VIP: the banner place holds an ad view that stays empty (no ad fills).
        MainActivity activity = start();
        // This second start's container is still visible, holding an AdView as its first child
        // with no children of its own.
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(0, banner.getChildCount());

        // commit writes at once; idling lets the screen react to the changed preference before the
        // visibility check.
        AppPrefs.prefs.edit().putBoolean("is_vip", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void closingAScreenWithNoAdLoadedGoesStraightOn() {
        MainActivity activity = start();
        // The back press goes through the dispatcher, so the screen's own back handling runs and
        // must finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // closeAfterDelay ran: a load is scheduled, no ad is on screen.
        assertTrue(InterstitialManager.instance.pending);
        // InterstitialManager.pending is expected to be set while isShowing stays false, so
        // nothing blocks the close.
        assertFalse(InterstitialManager.instance.isShowing);
    }
}
