package media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Finds the preview's fragment in its activity by the tag PreviewActivity adds it under; for the
 * reply page, clear lets go of what app.media.MediaLoader.release does.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    public static Fragment findFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("PreviewFragment");
    }

    public static void clear(Fragment fragment) {
        app.media.MediaLoader.release(fragment);
    }
}
