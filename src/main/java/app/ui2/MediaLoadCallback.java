/*
 * Receives one page of loaded media for a MediaPickerFragment and appends non-empty pages to its
 * item list and adapter. While pages come back empty but more are reported, it keeps requesting
 * the next page.
 */
package app.ui2;

import java.util.ArrayList;

import loader.DateUtils;
import util.Checks;

public final class MediaLoadCallback extends DateUtils {
    public final MediaPickerFragment owner;

    public MediaLoadCallback(MediaPickerFragment mediaPickerFragment) {
        this.owner = mediaPickerFragment;
    }

    @Override
    public final void onItemsLoaded(ArrayList arrayList, boolean bl) {
        int n = MediaPickerFragment.PAGE_SIZE;
        MediaPickerFragment mediaPickerFragment = this.owner;
        // A destroyed host activity drops the result, so neither the fragment state nor the
        // adapter is touched.
        if (Checks.isActivityDestroyed(mediaPickerFragment.getActivity())) return;
        mediaPickerFragment.hasMore = bl;
        if (!bl) return;
        if (arrayList.size() > 0) {
            int size = mediaPickerFragment.items.size();
            mediaPickerFragment.items.addAll(arrayList);
            int newSize = mediaPickerFragment.items.size();
            // notifies the adapter's observers about the updated range
            mediaPickerFragment.adapter.a.d(size, newSize, null);
            return;
        }
        // The page counter advances before the request, and a fresh callback repeats the same
        // checks on that next page.
        n = ++mediaPickerFragment.page;
        mediaPickerFragment.loader.load(mediaPickerFragment.bucket, n, mediaPickerFragment.settings.pageLimit, new MediaLoadCallback(mediaPickerFragment));
    }
}
