/*
 * Serves two callbacks for the preview fragment: the result of the write-storage permission
 * request, and clicks in the popup menu that sets the selected message's flag. Both callbacks act
 * only through the fragment and its view model.
 */
package app.preview;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.FontResourceLoader;
import com.ixlefen.iwhats.R;

public final class PermissionMenuListener implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener {
    public final PreviewFragment fragment;

    public PermissionMenuListener(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = PreviewFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The Boolean result is not read; the permission is checked again instead. A result of 0
        // (PERMISSION_GRANTED) saves the image, and any other result shows a dialog that opens
        // settings through PermissionDialogListener action 2.
        if (ContextCompat.checkSelfPermission(this.fragment.getPreviewActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            this.fragment.saveImage(true);
        } else {
            FontResourceLoader.showResourceDialog(this.fragment.getPreviewActivity(), R.string.write_photos_access_required, null, R.string.open_settings, new PermissionDialogListener(this.fragment, 2));
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = PreviewFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The photo item passes false and the sticker item passes true. Any other item changes
        // nothing, but the click is still reported as handled.
        if (menuItem.getItemId() == R.id.photo) {
            this.fragment.getViewModel().updateSelectedItem(false);
        } else if (menuItem.getItemId() == R.id.sticker) {
            this.fragment.getViewModel().updateSelectedItem(true);
        }
        return true;
    }
}
