package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixlefen.iwhats.MyApplication;
import com.ixlefen.iwhats.utilities.Keys;

import h7.m_2;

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

    /**
     * Requests an ad only while none is held; in the other branch a held ad is dropped.
     */
    public final void loadAd() {
        if (m_2.n(false) && this.interstitialAd == null) {
            AdRequest build = new AdRequest.Builder().build();
            m_2.s(build, "Builder().build()");
            String str = Keys.INSTANCE.interstitialId();
            m_2.s(str, "if (BuildConfig.DEBUG) a\u2026lse Keys.interstitialId()");
            InterstitialAd.load(this.application, str, build, new InterstitialLoadCallback(this));
        } else if (!m_2.n(false) && (this.interstitialAd != null)) {
            this.interstitialAd = null;
        }
    }

    public final void scheduleLoad(long j) {
        // While m_2.o is set, a task is already posted, so repeat calls are ignored until it runs.
        if (m_2.o) {
            DebugLog.log();
            return;
        }
        m_2.o = true;
        DebugLog.log();
        // DelayedTask with id 1 clears m_2.o after j milliseconds, so scheduling is possible
        // again.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), j);
    }

    public InterstitialManager(MyApplication myApplication) {
        m_2.t(myApplication, "application");
        this.application = myApplication;
    }
}
