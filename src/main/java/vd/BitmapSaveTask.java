package vd;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One bitmap to save: the context whose files folder takes it, the bitmap and its file name.
 */
public final class BitmapSaveTask {
    public final Context context;
    public final Bitmap bitmap;
    public final String filename;

    public BitmapSaveTask(Context context, Bitmap bitmap, String filename) {
        this.context = context;
        this.bitmap = bitmap;
        this.filename = filename;
    }
}
