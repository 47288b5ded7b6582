package wb;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import vd.BitmapSaveTask;
import xb.ResultCallback;

/**
 * Writes each bitmap as a PNG into its context's files folder off the main thread, then hands that
 * folder to the callback on the main thread (null when a write failed).
 */
public final class UploadTask extends AsyncTask<BitmapSaveTask, Void, String> {
    public final ResultCallback callback;
    public final int kind;

    public UploadTask(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(BitmapSaveTask... tasks) {
        return saveAll(tasks);
    }

    /** Writes each bitmap; the files folder of the last one, or null as soon as a write fails. */
    public static String saveAll(BitmapSaveTask... tasks) {
        String folder = null;
        for (BitmapSaveTask task : tasks) {
            File dir = task.context.getFilesDir();
            try (FileOutputStream out = new FileOutputStream(new File(dir, task.filename))) {
                task.bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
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
        callback.onResult(folder);
    }
}
