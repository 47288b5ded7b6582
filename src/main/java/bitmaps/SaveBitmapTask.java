package bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.input.TextSubmitListener;
import kotlin.Triple;

/**
 * Writes a (context, bitmap, file name) as a PNG into the app's files folder, then hands the
 * folder to the listener (null when the write failed, which the listener ignores).
 */
public final class SaveBitmapTask extends AsyncTask<Triple<Context, Bitmap, String>, Void, String> {
    public final TextSubmitListener listener;
    public final int kind;

    public SaveBitmapTask(TextSubmitListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Triple<Context, Bitmap, String>... params) {
        File folder = params[0].getFirst().getFilesDir();
        try (FileOutputStream out = new FileOutputStream(new File(folder, params[0].getThird()))) {
            params[0].getSecond().compress(Bitmap.CompressFormat.PNG, 100, out);
            return folder.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String folder) {
        listener.onTextSubmitted(folder);
    }
}
