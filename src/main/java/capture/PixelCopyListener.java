package capture;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

/** Hands the copied bitmap, or null when PixelCopy failed, to the capture's receiver (ScreenshotUtils.captureLayout). */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 sender;
    public final Bitmap bitmap;

    public PixelCopyListener(Function1 sender, Bitmap bitmap) {
        this.sender = sender;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        sender.invoke(copyResult == PixelCopy.SUCCESS ? bitmap : null);
    }
}
