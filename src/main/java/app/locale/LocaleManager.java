/*
 * Chooses a LocaleProvider when it is built and stores itself in the static instance. The choice
 * depends on whether the lookup under "PREFS_OS_LANGUAGE" returns non-null: if so, provider is h_2
 * built from context; if not, it is MediaFiles.
 */
package app.locale;

import com.google.firebase.crashlytics.internal.common.h_2;
import com.onesignal.c4_2;
import com.onesignal.r3_2;

import y5.MediaFiles;

public final class LocaleManager {

    public final LocaleProvider provider;

    public static LocaleManager instance;

    public LocaleManager(r3_2 context) {
        instance = this;

        String language = c4_2.f(
                c4_2.a, "PREFS_OS_LANGUAGE", null
        );

        // A stored language wins over the device language
        if (language != null) {
            provider = new h_2(context, 7);
        }
        else {
            provider = new MediaFiles();
        }


    }
}
