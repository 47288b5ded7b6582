package app.messages;

import app.common.AppPrefs;
import app.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.jvm.functions.Function1;

/**
 * BitmapSaver's default kind, moved aside unchanged: the undelivered-element handler of kotlinx
 * channels (OnUndeliveredElementKt) that R8 merged into the class. Left out of the build: the
 * library runs its own copy, and nothing in the app makes this kind.
 */
final class BitmapSaverLibraryKind {
    Object first;
    Object second;
    Object third;

    void invoke(Object obj) {
                // Here first is the failure handler, second the element and third the coroutine
                // context. A non-null exception from handleFailure is dispatched on that context;
                // null means there is nothing to report.
                Throwable throwable = (Throwable) obj;
                Function1 failureHandler = (Function1) this.first;
                Object element = this.second;
                CoroutineContext context = (CoroutineContext) this.third;
                UndeliveredElementException handleFailure = AppPrefs.handleFailure(failureHandler, element, null);
                if (handleFailure != null) {
                    Checks.dispatchFailure(context, handleFailure);
                }
    }
}
