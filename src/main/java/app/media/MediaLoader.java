package app.media;

import android.view.View;

import androidx.fragment.app.Fragment;

import h7.AppPrefs;

/**
 * What an editor page of the creator lets go of when the sheet shows it or its view goes: the soft
 * keyboard it may have opened. Nothing to do without a view.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    public static void release(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            AppPrefs.hideKeyboard(fragment.requireContext(), view);
        }
    }
}
