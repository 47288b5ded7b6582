package logging;

import android.util.Log;

/** The app's debug log; its messages were stripped from the build, so it names the method that logs. */
public class DebugLog {
    DebugLog() {}

    public static void log() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("iWhats", caller.getClassName() + "." + caller.getMethodName());
    }
}
