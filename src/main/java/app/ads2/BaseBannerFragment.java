/*
 * Hosts an optional AdView whose pause, resume and destroy follow the fragment's lifecycle. It
 * passes changes to the two ad-preference keys on to onSettingsChanged. Subclasses must assign
 * adView, usually from onViewReady, before loadBanner can do anything. onPause, onDestroy and the
 * preference callback are final, so the ad cleanup and listener removal always run.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixlefen.iwhats.utilities.Keys;

import h7.AppPrefs;

public abstract class BaseBannerFragment
    extends BaseFragment {

    public AdView adView;

    public BaseBannerFragment() {
        super();
    }

    public BaseBannerFragment(int layoutId) {
        super(layoutId);
    }

    /** Loads a banner into adView, once its container has been laid out. */
    public void loadBanner() {
        // Does nothing until a subclass assigns adView.
        if (adView == null) return;
        adView.setAdSize(AdSize.BANNER);
        // The ad size and unit id can be set only once per AdView, so call this method once per
        // view.
        adView.setAdUnitId(Keys.INSTANCE.bannerId());
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs != null) {
            // Paired with the unregister in onDestroy, so the listener lasts for the fragment's
            // whole lifecycle and not just the time its view exists.
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets subclasses set up views, and typically adView, once the view exists.
        onViewReady();
    }

    public void onViewReady() {}

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the AdView's resources; the fragment must not use adView after this.
            adView.destroy();
        }
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only these two keys trigger onSettingsChanged; every other preference change is ignored.
        if ("turn_off_ad_by_rewarded_ad".equals(key) || "is_vip".equals(key)) {
            this.onSettingsChanged();
        }
    }

    public void onSettingsChanged() {}
}
