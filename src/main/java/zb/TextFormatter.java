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

    /** A message's text as HTML: escaped, with **bold**, __italic__, ~~strike~~ (the patterns of app.ads.MarkdownPatterns) and line breaks. */
    public static String toHtml(String text) {
        String html = android.text.TextUtils.htmlEncode(text);
        html = html.replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>");
        html = html.replaceAll("__(.+?)__", "<i>$1</i>");
        html = html.replaceAll("~~(.+?)~~", "<strike>$1</strike>");
        return html.replace("\n", "<br>");
    }

    /** The whole number a field holds (0 when it holds none), for example "42" as 42. */
    public static Number parseNumber(String text) {
        return getDuration(text);
    }

    /** A voice message's length in seconds, as its path holds it (0 when it holds no number). */
    public static int getDuration(String path) {
        try {
            return path == null ? 0 : Integer.parseInt(path.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Seconds as m:ss, for example 42 as 0:42. */
    public static String formatDuration(int seconds) {
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
