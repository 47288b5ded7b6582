/*
 * Computes primary's result, then passes it to fallback on Main when fallback is non-null.
 */
package app.ads2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> dispatchWithFallback(primary: suspend () -> T, fallback: ((T) -> Unit)?) {
    val result = primary()
    if (fallback != null) {
        withContext(Dispatchers.Main) { fallback(result) }
    }
}
