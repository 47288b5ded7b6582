package h7;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

import app.ads.AdsInitializer;

/**
 * The app's preferences, set by MyApplication.onCreate; null before that. Holds the VIP flag "is_vip", the ad-free
 * end time "turn_off_ad_by_rewarded_ad" and the screens' small state (current_index_main_fragment, ...).
 */
public final class AppPrefs {
    public static SharedPreferences prefs;

    private AppPrefs() {}

    public static boolean isVip() {
        return prefs != null && prefs.getBoolean("is_vip", false);
    }

    /** Ads are for non-VIP users, after the ad-free time a rewarded ad gave, once the ads SDK is initialised. */
    public static boolean adsAllowed() {
        long adFreeUntil = prefs != null ? prefs.getLong("turn_off_ad_by_rewarded_ad", 0L) : 0L;
        return !isVip() && Calendar.getInstance().getTimeInMillis() > adFreeUntil && AdsInitializer.initialized.get();
    }

    /** Hides the soft keyboard that view's window shows. */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
