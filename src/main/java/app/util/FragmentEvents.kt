package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import analytics.EventLogger

/** Logs a screen's analytics event through the app's event logger. */
fun Fragment.logEvent(event: Int, params: Bundle?) = EventLogger.logEvent(this, event, params)
