package m9;

import android.graphics.Color;

import java.util.Random;

/**
 * A random, readable colour for a new user, as "#RRGGBB".
 */
public final class ColorGenerator {
    private static final Random RANDOM = new Random();

    public ColorGenerator(int kind) {
    }

    public static String generate(ColorGenerator generator) {
        int color = Color.HSVToColor(new float[]{RANDOM.nextInt(360), 0.7f, 0.75f});
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
