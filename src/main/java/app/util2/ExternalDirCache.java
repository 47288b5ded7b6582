/*
 * Process-wide cache from a type code to an app-specific external directory: 1 pictures, 2 movies,
 * 3 music. Entries are filled on demand and kept for the life of the class.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import checks.Intrinsics;

import java.util.HashMap;

public abstract class ExternalDirCache {
    public static final HashMap dirPaths = new HashMap();

    public static String getDirPath(int type, Context context) {
        HashMap hashMap = dirPaths;
        String str = (String) hashMap.get(type);
        // On a miss the map is filled and read once more; the result stays null if storage is not
        // ready or the type is not 1, 2 or 3.
        if (str == null) {
            fillDirPaths(context);
            return (String) hashMap.get(type);
        }
        return str;
    }

    public static void fillDirPaths(Context context) {
        if (!Intrinsics.isExternalStorageReady(context)) {
            return;
        }
        HashMap hashMap = dirPaths;
        // Only missing keys are filled, so paths already cached are not asked for again.
        if (hashMap.get(1) == null) {
            hashMap.put(1, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
        }
        if (hashMap.get(2) == null) {
            hashMap.put(2, context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath());
        }
        if (hashMap.get(3) == null) {
            hashMap.put(3, context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath());
        }
    }
}
