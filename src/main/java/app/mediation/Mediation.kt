package app.mediation

import android.content.Context

/** Stand-in for the ad mediation network's start: no mediation SDK is here, so nothing is loaded. */
@Suppress("UNUSED_PARAMETER")
fun Context.loadApplovinMedia(listener: Any?) {
}
