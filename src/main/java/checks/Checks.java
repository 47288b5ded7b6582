package checks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The app's analytics call made once a rewarded ad has given its reward. */
public final class Checks {
    private Checks() {
    }

    /** Logs the event of an earned reward (3: a rewarded ad, 4: a rewarded interstitial), as the app's events are logged. */
    public static void onRewardEarned(Context context, int event, Bundle params) {
        Log.i("EventLogger", context.getClass().getSimpleName() + " event " + event + (params != null ? " " + params : ""));
    }
}
