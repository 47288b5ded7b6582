package q4;

import androidx.fragment.app.Fragment;

/** The contact page's name for app.media.MediaLoader: unregister lets go of what release does. */
public final class MediaLoader {
    private MediaLoader() {
    }

    public static void unregister(Fragment fragment) {
        app.media.MediaLoader.release(fragment);
    }
}
