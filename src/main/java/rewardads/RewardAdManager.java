/*
 * Preloads reward ads into static fields and requests a new one only when neither field holds an
 * ad. loadAd first clears a tracked impression and its pending retry. Then, if no ad is held and
 * no load is running, it increments a persisted counter and picks the ad kind: a rewarded ad when
 * the counter is a multiple of five, a rewarded interstitial otherwise. The load callbacks store
 * the ad and clear isLoading, or clear it and retry after 30 seconds.
 */
package rewardads;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ixlefen.iwhats.MyApplication;

import h7.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;


public final class RewardAdManager {
    /**
     * 1 selects a rewarded ad and 2 a rewarded interstitial; the chosen value also derives the ad
     * unit id passed to each load call.
     */
    public static int adType = 2;
    public static boolean impressionTracked = false;
    /**
     * Set just before a load request and cleared by the load callbacks; while it is true, loadAd
     * starts nothing.
     */
    public static boolean isLoading = false;
    public static final RewardAdManager INSTANCE = new RewardAdManager();
    public static RewardedAd rewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so that postDelayed, hasCallbacks and removeCallbacks all refer to the
     * same runnable.
     */
    public static final Runnable retryRunnable = RewardAdManager::loadAd;

    public static void loadAd() {
        boolean tracked = impressionTracked;
        boolean isFifthShow = false;
        RewardedAd loadedRewardedAd = rewardedAd;
        RewardedInterstitialAd loadedInterstitialAd = rewardedInterstitialAd;
        boolean noAdLoaded = true;
        if (tracked) {
            Handler handler = mainHandler;
            Intrinsics.checkNotNullParameter(handler, "<this>");
            Runnable runnable = retryRunnable;
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            // hasCallbacks only exists from API 29, so on older versions removal is attempted
            // unconditionally.
            if (Build.VERSION.SDK_INT < 29 || handler.hasCallbacks(runnable)) {
                try {
                    // Never runs; keeps the checked catch below legal.
                    if (false) {
                        throw (IOException) null;
                    }
                    handler.removeCallbacks(runnable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reset here, so the check below reads false and a load can go ahead in this same
            // call.
            impressionTracked = false;
        }
        // Uses the ad references captured at entry; either one being set blocks a new load.
        if (loadedRewardedAd != null || loadedInterstitialAd != null) {
            noAdLoaded = false;
        }
        if (noAdLoaded && !isLoading && !impressionTracked) {
            SharedPreferences sharedPreferences = AppPrefs.prefs;
            int count = 0;
            // A missing preferences object counts as 0, so the first stored value is 1.
            int showCount = (sharedPreferences != null ? sharedPreferences.getInt("REWARDED_AD_SHOW_COUNT", 0) : 0) + 1;
            SharedPreferences sharedPreferences2 = AppPrefs.prefs;
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                edit.putInt("REWARDED_AD_SHOW_COUNT", showCount);
                edit.apply();
            }
            SharedPreferences sharedPreferences3 = AppPrefs.prefs;
            if (sharedPreferences3 != null) {
                // Read back after apply; if preferences are missing, count stays 0, and 0 % 5
                // selects the rewarded ad.
                count = sharedPreferences3.getInt("REWARDED_AD_SHOW_COUNT", 0);
            }
            // Example: count 7 leaves 2, giving type 2; count 10 leaves 0, giving type 1.
            int remainder = count % 5;
            // Floor modulo: every fifth show picks the first ad type.
            if (remainder + (((remainder ^ 5) & (-remainder | remainder)) >> 31 & 5) == 0) {
                isFifthShow = true;
            }
            int type = 2;
            if (isFifthShow) {
                type = 1;
            }
            adType = type;
            // Ordinal 0 falls through to the rewarded ad load below and ordinal 1 loads a rewarded
            // interstitial; type is only ever 1 or 2, so the bare return is never reached.
            int ordinal = type - 1;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    AdRequest build = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
                    MyApplication myApplication = MyApplication.instance;
                    // Throws if the application instance has not been set yet.
                    Intrinsics.checkNotNull(myApplication);
                    // Set before the request, so a loadAd call arriving before the callback does
                    // not start a second load.
                    isLoading = true;
                    RewardedInterstitialAd.load(myApplication, androidx.activity.f_2.b(adType), build, new RewardedInterstitialPreloadCallback());
                    return;
                }
                return;
            }
            AdRequest build2 = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(build2, "Builder().build()");
            MyApplication myApplication2 = MyApplication.instance;
            Intrinsics.checkNotNull(myApplication2);
            isLoading = true;
            RewardedAd.load(myApplication2, androidx.activity.f_2.b(adType), build2, new RewardedLoadCallback());
        }
    }
}
