package zb;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

/** Text and colour helpers shared by the screens. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Reads a colour string: "(r, g, b)" as the colour fields hold it, or "#rrggbb". */
    public static int parseColor(String color) {
        String s = color.trim();
        if (s.startsWith("(") && s.endsWith(")")) {
            String[] parts = s.substring(1, s.length() - 1).split(",");
            return Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        return Color.parseColor(s);
    }

    /** Shows the menu item's title in the given colour (the red delete item). */
    public static void tintMenuItem(Menu menu, int itemId, int color) {
        MenuItem item = menu.findItem(itemId);
        if (item == null) {
            return;
        }
        SpannableString title = new SpannableString(item.getTitle());
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        item.setTitle(title);
    }

    /** A colour as "#AARRGGBB" (with alpha) or "#RRGGBB", which parseColor reads back. */
    public static String formatColor(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
