/*
 * Passes the first item the picker returns to MessageStyleFragment.loadWallpaperImage, with owner
 * cast to that fragment; a cancel is ignored.
 */
package app.user.edit;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.messagestyle.MessageStyleFragment;

/** The image picked for the message-style screen (kind 1): loaded into the slot being picked. */
public final class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final Object owner;
    public final int kind;

    public PictureResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result loads nothing, and any items after the first are dropped.
        if (result != null && !result.isEmpty()) {
            MessageStyleFragment.loadWallpaperImage(result.get(0), (MessageStyleFragment) owner, false);
        }
    }

    @Override
    public void onCancel() {
    }
}
