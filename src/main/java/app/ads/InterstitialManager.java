package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixlefen.iwhats.MyApplication;
import com.ixlefen.iwhats.utilities.Keys;

import h7.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

public final class InterstitialManager {
    public static InterstitialManager instance;
    public final MyApplication application;
    public InterstitialAd interstitialAd;
    public boolean isLoading;
    /**
     * 180000 ms is three minutes.
     */
    public final long reloadDelayMillis = 180000;
    public boolean pending;
    /** An interstitial is on screen (set before show, cleared when it is dismissed or fails to show). */
    public boolean isShowing;
    /** The held ad is too old to show: it is dropped and a new one loaded. */
    public boolean expired;

    /**
     * Requests an ad only while none is held; in the other branch a held ad is dropped.
     */
    public final void loadAd() {
        if (AppPrefs.adsAllowed() && this.interstitialAd == null) {
            AdRequest build = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
            String str = Keys.INSTANCE.interstitialId();
            Intrinsics.checkNotNullExpressionValue(str, "if (BuildConfig.DEBUG) a\u2026lse Keys.interstitialId()");
            InterstitialAd.load(this.application, str, build, new InterstitialLoadCallback(this));
        } else if (!AppPrefs.adsAllowed() && (this.interstitialAd != null)) {
            this.interstitialAd = null;
        }
    }

    public final void scheduleLoad(long j) {
        // While pending is set, a task is already posted, so repeat calls are ignored until it runs.
        if (this.pending) {
            DebugLog.log();
            return;
        }
        this.pending = true;
        DebugLog.log();
        // DelayedTask with id 1 clears pending after j milliseconds, so scheduling is possible
        // again.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), j);
    }

    public InterstitialManager(MyApplication myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "application");
        this.application = myApplication;
    }
}
