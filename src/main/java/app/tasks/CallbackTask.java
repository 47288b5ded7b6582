package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * Writes each (context, bitmap, file name) as a PNG into the context's files folder off the main
 * thread, then hands that folder to the callback on the main thread (null when a write failed).
 * The kind is the one its callers pass (1).
 */
public final class CallbackTask extends AsyncTask<Triple, Void, String> {
    public final Function1 callback;
    public final int kind;

    public CallbackTask(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Triple... files) {
        String folder = null;
        for (Triple file : files) {
            File dir = ((Context) file.getFirst()).getFilesDir();
            try (FileOutputStream out = new FileOutputStream(new File(dir, (String) file.getThird()))) {
                ((Bitmap) file.getSecond()).compress(Bitmap.CompressFormat.PNG, 100, out);
                folder = dir.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return folder;
    }

    @Override
    protected void onPostExecute(String folder) {
        callback.invoke(folder);
    }
}
