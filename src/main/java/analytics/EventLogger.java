package analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

/** Records a screen's analytics event (its number and parameters) in the log. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Fragment fragment, int event, Bundle params) {
        Log.i("EventLogger", fragment.getClass().getSimpleName() + " event " + event + (params != null ? " " + params : ""));
    }
}
