/*
 * Runs dispatchAndFetch on the IO dispatcher, keeping the loader off the main thread.
 */
package app.ads2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchFetchLauncher(loader: suspend () -> Unit, callback: (() -> Unit)?) = withContext(Dispatchers.IO) {
    dispatchAndFetch(loader, callback)
}
