/*
 * Runs the loader, then invokes the callback on the main dispatcher if present.
 */
package app.ads2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchAndFetch(loader: suspend () -> Unit, callback: (() -> Unit)?) {
    loader()
    if (callback != null) {
        withContext(Dispatchers.Main) { callback() }
    }
}
