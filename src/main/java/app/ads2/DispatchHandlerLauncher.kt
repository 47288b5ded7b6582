/*
 * Runs dispatchWithFallback on the IO dispatcher; the fallback itself still runs on Main.
 */
package app.ads2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> dispatchHandlerLauncher(primary: suspend () -> T, fallback: ((T) -> Unit)?) = withContext(Dispatchers.IO) {
    dispatchWithFallback(primary, fallback)
}
