package app.screenshot;

import android.os.IBinder;

import cache.CacheKeyUpdater;
import com.google.android.play.core.internal.al;
import com.google.android.play.core.internal.bt;
import java.security.MessageDigest;
import json.JsonReader;
import parser.JsonParseException;
import parser.ValueParser;
import value.CallAdapterCallback;

/**
 * Library code that R8 merged into ScreenshotUtils (Play Core's binder interface, Glide's
 * CacheKeyUpdater, Lottie's ScaleXY parser), moved aside unchanged; nothing in the app uses it.
 */
public final class ScreenshotUtilsLibraryParts implements ValueParser, al, CacheKeyUpdater {
    @Override
    public Object a(IBinder iBinder) {
        return bt.a(iBinder);
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public Object parse(JsonReader reader, float f) throws JsonParseException {
        // Token kind 1 is handled as an enclosing array, which is opened here and closed after the
        // two numbers.
        boolean z = reader.peek() == 1;
        if (z) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Values after the first two are skipped, so a longer array still parses.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (z) {
            reader.endArray();
        }
        // Coordinates are percentages scaled by f. For example, [50, 20] with f = 2 gives (1.0,
        // 0.4).
        return new CallAdapterCallback((x / 100.0f) * f, (y / 100.0f) * f);
    }
}
