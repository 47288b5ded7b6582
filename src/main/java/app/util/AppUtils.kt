/*
 * Groups static helpers on the companion object for logging an event, turning a colour into a
 * CSS-style rgba string, handing out a single lazily created BillingManager, and deciding whether
 * to show the what's-new dialog. The what's-new check compares the installed version code with the
 * one stored in shared preferences under "last_changelog_version". It writes the installed version
 * back only when it decides the dialog is not needed. The class itself holds no state, and the
 * companion fields keep several preset instances.
 */
package app.util

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build

import androidx.core.content.edit
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity

import app.billing.BillingManager
import h7.AppPrefs
import app.audio.WhatsNewFragment

import java.util.Locale

/**
 * The app's helpers: colour text for the changelog page, the billing manager and the what's-new
 * check. (The library code merged into the same class is in AppUtilsLibraryParts.kt.)
 */
class AppUtils() {

    constructor(value: Any?) : this()

    companion object {

        @JvmField
        var instance: AppUtils? = null

        /** Records an analytics event of a screen (its number and parameters) in the log. */
        @JvmStatic
        fun trackEvent(context: android.content.Context, event: Int, params: android.os.Bundle?) {
            // Logs at info level with the caller's class name and event number, appending the
            // bundle's text only when params is non-null.
            android.util.Log.i("AppUtils", context.javaClass.simpleName + " event " + event + (if (params != null) " $params" else ""))
        }

        @JvmField
        var sharedInstance: AppUtils? = null

        @JvmField
        val DEFAULT: AppUtils = AppUtils()

        @JvmField
        val FALLBACK: AppUtils = AppUtils()

        @JvmField
        val EMPTY: AppUtils = AppUtils()

        @JvmField
        val NO_OP: AppUtils = AppUtils()


        @JvmStatic
        fun formatRgba(color: Int): String {
            // Example: 0x80FF0000 gives "rgba(255, 0, 0, 128)". Alpha is printed as an integer
            // from 0 to 255, not as a fraction, and the default locale decides the digit format.
            return String.format(
                Locale.getDefault(),
                "rgba(%d, %d, %d, %d)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color),
            )
        }

        @JvmStatic
        fun billingManager(application: Application): BillingManager {
            // The manager is created on the first call and returned from the static
            // BillingManager.instance field afterwards.
            if (BillingManager.instance == null) BillingManager.instance =
                BillingManager(application)
            return BillingManager.instance as BillingManager
        }

        @JvmStatic
        fun showWhatsNew(activity: FragmentActivity, isAccessibility: Boolean) {
            // When isAccessibility is true, the version check is skipped and the dialog is always
            // shown.
            if (!isAccessibility) {
                val pm: PackageManager = activity.getPackageManager()
                val info = pm.getPackageInfo(activity.getPackageName(), 0)
                // On API 28 and later the long version code is used; older releases widen the int
                // versionCode to a long.
                val version: Long =
                    (if (Build.VERSION.SDK_INT >= 28) PackageInfoCompat.getLongVersionCode(
                        info
                    ) else info.versionCode.toLong())
                val lastSeenVersion: Long = (AppPrefs.prefs?.getLong("last_changelog_version", 0L)
                    ?: 0L)
                // A stored value of 0 (never recorded, or no prefs) counts as not new, so a first
                // run records the version without showing the dialog. Example: stored 41 with 42
                // installed is new, and stored 42 with 42 installed is not.
                val isNewVersion: Boolean = lastSeenVersion in 1L..<version
                // On the path that shows the dialog, the stored version is left unchanged.
                if (!isNewVersion)
                    AppPrefs.prefs?.edit {
                        putLong("last_changelog_version", version)
                    }
                if (!isNewVersion) {
                    return
                }
            }

            WhatsNewFragment().show(activity.supportFragmentManager, "WhatsNewFragment")
        }
    }

}
