package app.upload;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;

import kotlin.Unit;

/**
 * The index-9-and-above branch of app/cache2/ViewModelFactory, moved here unchanged: it detaches
 * upload listeners from a Firebase StorageTask (a firebase-storage-ktx lambda that R8 merged into
 * that class). Nothing in the app constructs it.
 */
final class UploadListenerDetacher {
    Object owner;
    Object factoryProvider;
    Object extrasProvider;
    Object initializerProvider;

    Object invoke() {
        switch (0) {
            // Firebase removes a listener by the instance that was registered. The three fields
            // must therefore be the same listener objects that were added to this StorageTask, or
            // the removal has no effect.
            default:
                ((StorageTask) this.owner).removeOnProgressListener(
                        (OnProgressListener) this.factoryProvider
                );
                ((StorageTask) this.owner).removeOnPausedListener(
                        (OnPausedListener) this.extrasProvider
                );
                ((StorageTask) this.owner).removeOnCompleteListener(
                        (OnCompleteListener) this.initializerProvider
                );
                // Unit is returned here because the Function0 contract needs a result even though
                // this branch produces nothing.
                return Unit.INSTANCE;
        }
    }
}
