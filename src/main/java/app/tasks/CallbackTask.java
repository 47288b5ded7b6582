package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import vd.BitmapSaveTask;
import wb.UploadTask;

/**
 * Writes each (context, bitmap, file name) as a PNG into the context's files folder off the main
 * thread (UploadTask.saveAll), then hands that folder to the callback on the main thread (null when
 * a write failed).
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
        BitmapSaveTask[] tasks = new BitmapSaveTask[files.length];
        for (int i = 0; i < files.length; i++) {
            tasks[i] = new BitmapSaveTask((Context) files[i].getFirst(), (Bitmap) files[i].getSecond(), (String) files[i].getThird());
        }
        return UploadTask.saveAll(tasks);
    }

    @Override
    protected void onPostExecute(String folder) {
        callback.invoke(folder);
    }
}
