/*
 * Drop-down popup listing media folders in a recycler, over a dimmed background that closes it
 * when tapped. setFolders loads the adapter; showAsDropDown fades the background in and flags each
 * folder that holds an entry from the shared notification queue; dismiss fades out and resets the
 * title arrow. The dismissing flag is set by dismiss and cleared by showAsDropDown, so repeated
 * dismiss calls between showings do nothing.
 */
package picker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.ixlefen.iwhats.R;

import g9.CacheEntry;
import g9.MediaFolder;

import h7.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import app.notifications.queue.NotificationQueue;

import app.ui2.FolderWindowListener;
import app.ui2.SelectorFragment;

import x8.FolderAdapter;

import y8.IndexedRunnable;

public final class FolderPopupWindow extends PopupWindow {

    public View rootBackground;
    public int maxHeight;
    public RecyclerView folderList;
    public FolderAdapter folderAdapter;
    public boolean dismissing = false;
    public FolderWindowListener listener;

    public FolderPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        // Focusable plus outside-touchable lets a tap outside the window close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Height cap used by setFolders: 0.6 times the helper's value for this context, truncated
        // to an int.
        maxHeight = (int) (com.facebook.imageutils.c_2.B(context) * 0.6);
        folderList = getContentView().findViewById(R.ViewIds.folder_list);
        rootBackground = getContentView().findViewById(R.ViewIds.rootViewBg);

        folderList.setLayoutManager(new WrapContentLinearLayoutManager());
        folderAdapter = new FolderAdapter();
        folderList.setAdapter(folderAdapter);
        rootBackground.setOnClickListener(new PopupClickListener(this, 0));
        getContentView()
                .findViewById(R.ViewIds.rootView)
                .setOnClickListener(new PopupClickListener(this, 1));
    }

    // Closes the window right away, bypassing the animated dismiss()
    public static void dismissNow(FolderPopupWindow folderPopup) {
        folderPopup.superDismiss();
    }

    public final void setFolders(List folders) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        folderAdapter.folders = new ArrayList<>(folders);
        folderAdapter.notifyFoldersChanged();
        // Example: 9 folders cap the list at maxHeight, while 8 or fewer let it wrap its content.
        folderList.getLayoutParams().height = folders.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public final MediaFolder getSelectedFolder() {
        // Returns the folder at index 0, or null when the adapter holds none.
        return folderAdapter.getFolders().size() > 0 && folderAdapter.getFolders().size() > 0
                ? (MediaFolder) folderAdapter.getFolders().get(0) : null;
    }

    @Override
    public final void dismiss() {
        // Once a dismissal has started, further calls are ignored until showAsDropDown resets the
        // flag.
        if (dismissing) {
            return;
        }
        rootBackground.setAlpha(0f);
        if (listener != null) {
            SelectorFragment fragment = listener.fragment;
            // The title arrow is turned back only when the selector's config does not lock it.
            if (!fragment.config.arrowLocked) {
                AppPrefs.toggleArrow(fragment.titleBar.getImageArrow(), false);
            }
        }
        dismissing = true;
        // The remaining work of closing is handed to a runnable posted to the background view.
        rootBackground.post(new IndexedRunnable(this, 1));
    }

    @Override
    public final void showAsDropDown(View anchor) {
        folderAdapter.getFolders();
        // With no folders the window is not shown, and dismissing keeps its old value.
        if (folderAdapter.getFolders().size() == 0) {
            return;
        }

        // On API 24 the popup is placed manually below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Example: an anchor whose top is at 120 px and whose height is 56 px places the popup
            // at y 176.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }

        // Reset so that dismiss works again for this showing.
        dismissing = false;

        if (listener != null) {
            SelectorFragment fragment = listener.fragment;
            if (!fragment.config.arrowLocked) {
                AppPrefs.toggleArrow(fragment.titleBar.getImageArrow(), true);
            }
        }
        // The background fades to full opacity over 250 ms after a 250 ms delay.
        rootBackground.animate().alpha(1f).setDuration(250).setStartDelay(250).start();

        List<MediaFolder> folders = folderAdapter.getFolders();
        for (int i = 0; i < folders.size(); i++) {
            MediaFolder folder = folders.get(i);
            // Each flag is reset first, so folders whose entries have left the queue are cleared.
            folder.containsSelected = false;
            folderAdapter.notifyFolderChanged(i);

            for (int j = 0; j < NotificationQueue.size(); j++) {
                CacheEntry message = (CacheEntry) NotificationQueue.getItems().get(j);
                // A folder is flagged when a queued entry names it as its parent; the folder with
                // id -1 is flagged as soon as the queue holds any entry, and an empty queue flags
                // none. The break stops the scan at the first match.
                if (TextUtils.equals(folder.getName(), message.parentFolderName) || folder.id == -1) {
                    folder.containsSelected = true;
                    folderAdapter.notifyFolderChanged(i);
                    break;
                }
            }
        }

    }

    /**
     * Lets dismissNow reach PopupWindow.dismiss past this class's override.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
