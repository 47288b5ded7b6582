package app.upload

import app.cache2.ViewModelFactory
import app.coroutine.CoroutineScope
import app.media.MediaLoader
import com.google.firebase.messaging.c0_2
import com.google.firebase.storage.StorageTask

/**
 * Suspends until the scope closes. The three listeners are attached before that point, so task
 * events arriving meanwhile reach the scope. All three are handed to awaitClose together.
 */
suspend fun TaskEventCollector(
    scope: CoroutineScope,
    task: StorageTask<*>
): Unit {
    // 1. Define your listeners
    val progressListener = UploadProgressListener(scope)
    val pausedListener = UploadPausedListener(scope)
    val completeListener = c0_2(scope, 3)

    // 2. Attach them to the task
    task.addOnProgressListener(progressListener)
    task.addOnPausedListener(pausedListener)
    task.addOnCompleteListener(completeListener)

    // 3. Bundle the task and its listeners
    val viewModelFactory = ViewModelFactory(
        task,
        progressListener,
        pausedListener,
        completeListener,
        9
    )

    // Suspend until the scope is closed
    MediaLoader.awaitClose(scope, viewModelFactory)
}
