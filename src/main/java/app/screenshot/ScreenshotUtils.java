/*
 * Saves screenshots of the app's UI as PNG images in the shared Pictures collection, and formats
 * log lines. captureLayout renders a ConstraintLayout into a Bitmap and passes it, or null on
 * failure, to the given callback. saveScreenshot writes a bitmap through MediaStore on API 29 and
 * later, or to a file on older devices, and builds its row values with createImageValues. All
 * methods are static and read no fields, so the instances declared here hold no state.
 */
package app.screenshot;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.PixelCopy;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import capture.PixelCopyListener;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;


public final class ScreenshotUtils {
    public static ScreenshotUtils instance;
    public static final ScreenshotUtils altInstance = new ScreenshotUtils();
    public static final ScreenshotUtils defaultInstance = new ScreenshotUtils();
    public static final ScreenshotUtils sharedInstance = new ScreenshotUtils();

    /**
     * MediaStore expects date_added in seconds and datetaken in milliseconds, so only the first
     * value is divided by 1000. Callers add the name and location columns to the returned values.
     */
    public static ContentValues createImageValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("mime_type", "image/png");
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        return contentValues;
    }

    /**
     * On API 26 and later the result arrives later through PixelCopyListener on the main looper.
     * On older APIs the callback runs before this method returns. In both paths a failure invokes
     * the callback with null, so callers must handle a null bitmap.
     */
    public static void captureLayout(ConstraintLayout constraintLayout, Window window, Function1 channelSender) {
        Bitmap bitmapCreateBitmap;
        if (Build.VERSION.SDK_INT >= 26) {
            // getLocationInWindow gives window coordinates, so the copied Rect covers exactly the
            // layout's area in the window. For example, a 300x200 view at (0, 80) copies Rect(0,
            // 80, 300, 280).
            int[] location = new int[2];
            constraintLayout.getLocationInWindow(location);
            int width = constraintLayout.getWidth();
            int height = constraintLayout.getHeight();
            Rect rect = new Rect(location[0], location[1], location[0] + width, location[1] + height);
            bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
            try {
                // PixelCopy reads the window surface, so the result includes anything drawn over
                // the layout, such as overlapping windows' content in that region.
                PixelCopy.request(window, rect, bitmapCreateBitmap, new PixelCopyListener(channelSender, bitmapCreateBitmap), new Handler(Looper.getMainLooper()));
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // A rejected request still ends in a callback with null, so a waiting caller is
                // not left without an answer.
                channelSender.invoke(null);
                return;
            }
        }
        // This path uses measured size rather than getWidth/getHeight and RGB_565, which has no
        // alpha channel, so transparent areas become black.
        bitmapCreateBitmap = Bitmap.createBitmap(constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(\n          \u2026fig.RGB_565\n            )");
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            // Re-applying the current bounds with layout() before draw() makes the view and its
            // children draw at their present positions.
            constraintLayout.layout(constraintLayout.getLeft(), constraintLayout.getTop(), constraintLayout.getRight(), constraintLayout.getBottom());
            constraintLayout.draw(canvas);
            // Detaching the bitmap from the canvas leaves the callback the only holder of the
            // bitmap through the canvas.
            canvas.setBitmap(null);
            channelSender.invoke(bitmapCreateBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            channelSender.invoke(null);
        }
    }

    /**
     * The tag is "unknown:" plus subtag, so subtag "net" gives "unknown:net". The message always
     * gains a trailing newline, followed by the full stack trace when throwable is non-null.
     */
    public static void printLog(int priority, String subtag, String message, Throwable throwable) {
        String tag = "unknown:".concat(subtag);
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append('\n');
        String str;
        if (throwable == null) {
            str = "";
        } else {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            str = stringWriter.toString();
        }
        sb.append(str);
        Log.println(priority, tag, sb.toString());
    }

    /**
     * The file name uses the current millisecond, so two saves in the same millisecond get the
     * same name. A failed write deletes the new row and reaches the caller as an IOException.
     */
    public static void saveScreenshot(Context context, Bitmap bitmap) throws IOException {
        try {
            // The name has the form Screenshot_<millis>.png and is shared by both storage paths.
            String fileName = "Screenshot_" + System.currentTimeMillis() + ".png";
            String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "iWhats";
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValuesCreateImageValues = createImageValues();
                contentValuesCreateImageValues.put("_display_name", fileName);
                contentValuesCreateImageValues.put("relative_path", relativePath);
                // The row stays pending while the bytes are written, so other apps do not see a
                // half-written image. It is cleared by the update further down.
                contentValuesCreateImageValues.put("is_pending", Boolean.TRUE);
                Uri uriInsert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValuesCreateImageValues);
                // If insert returns null, the method returns without writing and without throwing,
                // so the caller cannot tell this from success.
                if (uriInsert != null) {
                    OutputStream outputStreamOpenOutputStream = contentResolver.openOutputStream(uriInsert);
                    if (outputStreamOpenOutputStream != null) {
                        try {
                            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStreamOpenOutputStream);
                            outputStreamOpenOutputStream.close();
                            // compress returns false when encoding fails. That is turned into an
                            // IOException so the catch below removes the empty row.
                            if (!written) {
                                throw new IOException("PNG encoding failed");
                            }
                        } catch (IOException e) {
                            contentResolver.delete(uriInsert, null, null);
                            throw e;
                        }
                    }
                    // The same values are reused for the update, so the name, path and dates are
                    // written again along with the pending flag.
                    contentValuesCreateImageValues.put("is_pending", Boolean.FALSE);
                    context.getContentResolver().update(uriInsert, contentValuesCreateImageValues, null, null);
                    return;
                }
                return;
            }
            // On older APIs the image goes to a folder in the external storage root and is then
            // registered through the _data column. The return value of mkdirs is not checked, so a
            // failed create shows up as a FileNotFoundException from the stream below.
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "iWhats");
            if (!file.exists()) {
                file.mkdirs();
            }
            File imageFile = new File(file, fileName);
            OutputStream outputStream = new FileOutputStream(imageFile);
            try {
                // The boolean from compress is ignored here. An IOException from close is only
                // printed, so this path still registers the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (imageFile.isAbsolute()) {
                ContentValues contentValuesCreateImageValues2 = createImageValues();
                contentValuesCreateImageValues2.put("_data", imageFile.getAbsolutePath());
                ContentResolver contentResolver2 = context.getContentResolver();
                if (contentResolver2 != null) {
                    contentResolver2.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValuesCreateImageValues2);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
