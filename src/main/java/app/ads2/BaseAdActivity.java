/*
 * Shows the shared InterstitialManager's interstitial each time a subclass resumes, as long as the
 * user is not VIP, any rewarded-ad pause has ended and AdsInitializer is ready. When no usable
 * interstitial exists, it starts a new load instead. It watches AppPrefs for changes to the
 * "is_vip" and "turn_off_ad_by_rewarded_ad" keys and passes them to onAdSettingsChanged. The back
 * button and closeAfterDelay both schedule the next load and then finish the activity.
 */
package app.ads2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdsInitializer;
import app.ads.InterstitialManager;
import h7.AppPrefs;
import kotlin.collections.ArraysKt;
import logging.DebugLog;
import rewardads.FullScreenCallback;

import java.util.Calendar;

public abstract class BaseAdActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with this activity as lifecycle owner ties the back callback to the
        // activity's lifecycle, so it is dropped when the activity is destroyed.
        initLifecycleObserver();
    }

    public void initLifecycleObserver() {
        // Back closes the screen through closeAfterDelay.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeAfterDelay();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses may override shouldShowAd, but the block below checks VIP, time and
        // initialization again itself, so an override can only suppress ads, never force one.
        if (shouldShowAd()) {
            InterstitialManager manager = InterstitialManager.instance;
            if (manager == null) {
                // An InterstitialManager must exist before any subclass resumes with ads allowed;
                // otherwise this throws.
                throw new IllegalArgumentException("Instance Not Found");
            }
            // Resolves to this activity, which is then used as the host for show.
            Activity activity = (Activity) ArraysKt.asList(new Activity[]{this}).get(0);

            SharedPreferences prefs = AppPrefs.prefs;
            boolean isVip = prefs != null && prefs.getBoolean("is_vip", false);
            // With a stored time of 5000, a current time of 4000 gives false and 6000 gives true;
            // null prefs or a missing key count as 0.
            boolean adAllowed = !isVip
                    && Calendar.getInstance().getTimeInMillis() > (prefs != null ? prefs.getLong("turn_off_ad_by_rewarded_ad", 0L) : 0L)
                    && AdsInitializer.initialized.get();

            if (adAllowed) {
                // Show the loaded interstitial, otherwise make sure a new one is being loaded
                if (!manager.isShowing && manager.interstitialAd != null && !manager.expired) {
                    FullScreenCallback callback = new FullScreenCallback(manager, 3);
                    InterstitialAd ad = manager.interstitialAd;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(callback);
                    }
                    // Set before show so that a resume during the show does not start a second
                    // one.
                    manager.isShowing = true;
                    InterstitialAd shownAd = manager.interstitialAd;
                    if (shownAd != null) {
                        shownAd.show(activity);
                    }
                } else {
                    DebugLog.log();
                    if (manager.expired) {
                        manager.expired = false;
                    }
                    // Skipping the load while one is already in progress avoids stacking requests.
                    if (!manager.isLoading) {
                        manager.loadAd();
                    }
                }
            }
        }

        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs != null) {
            // Runs on every resume but is undone only in onDestroy; registering the same listener
            // again has no further effect.
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("turn_off_ad_by_rewarded_ad".equals(key) || "is_vip".equals(key)) {
            this.onAdSettingsChanged();
        }
    }

    /**
     * Hook with an empty default that subclasses override to react to ad settings.
     */
    public void onAdSettingsChanged() {}

    /**
     * Null prefs count as non-VIP, with time 0, so only the initialization flag decides the
     * result.
     */
    public boolean shouldShowAd() {
        SharedPreferences prefs = AppPrefs.prefs;
        boolean isVip = false;

        if (prefs != null) {
            isVip = prefs.getBoolean("is_vip", false);
        }

        if (isVip) {
            return false;
        }

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Ads stay off until the time stored after a rewarded ad has passed
        long showAdAfter = 0L;

        if (prefs != null) {
            showAdAfter = prefs.getLong("turn_off_ad_by_rewarded_ad", 0);
        }

        return (
                currentTime > showAdAfter
                        && AdsInitializer.initialized.get()
        );
    }

    public void closeAfterDelay() {
        InterstitialManager manager = InterstitialManager.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Instance Not Found");
        }
        // Queues the next interstitial load for 3000 ms later, then closes; this throws too if no
        // manager exists.
        manager.scheduleLoad(3000L);
        finish();
    }
}
