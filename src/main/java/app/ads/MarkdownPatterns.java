/*
 * Converts simple markdown markers into plain text plus span records. applyFormatting finds each
 * match of one marker type, strips that marker from the match and appends the result to a
 * TextFormat's builder. It then records a Triple of start, end and type in output offsets.
 * Unmatched text is copied as is. getPattern maps type codes 1, 2 and 3 to the bold, italic and
 * strike patterns.
 */
package app.ads;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MarkdownPatterns {
    /**
     * The lazy quantifier ends a match at the first closing marker, and '.' does not cross line
     * breaks, so markers split over lines are not matched.
     */
    public static final Pattern BOLD_PATTERN = Pattern.compile("\\*\\*(.+?)\\*\\*");
    public static final Pattern ITALIC_PATTERN = Pattern.compile("__(.+?)__");
    public static final Pattern STRIKE_PATTERN = Pattern.compile("~~(.+?)~~");

    /**
     * Only type 1 is tested, and matches() requires the whole text to be one bold span. "**hi**"
     * gives true, but "a **hi**" gives false.
     */
    public static final boolean isFormatted(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int[] types = {1, 2, 3};
        if (types.length > 0) {
            return getPattern(types[0]).matcher(text).matches();
        }
        return false;
    }

    /**
     * Type 0 throws a NullPointerException via throw null, and any value other than 0 to 3 throws
     * NoWhenBranchMatchedException.
     */
    public static final Pattern getPattern(int type) {
        Pattern pattern;
        String str;
        switch (type) {
            case 1:
                pattern = BOLD_PATTERN;
                str = "BOLD_PATTERN";
                break;
            case 2:
                pattern = ITALIC_PATTERN;
                str = "ITALIC_PATTERN";
                break;
            case 3:
                pattern = STRIKE_PATTERN;
                str = "STRIKE_PATTERN";
                break;
            case 0:
                throw null;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(pattern, str);
        return pattern;
    }

    /**
     * Appends to textFormat in place, so earlier content and spans in the builder stay. Each new
     * span's offsets count from the builder's current length. Example: "a **b** c" with type 1
     * gives the builder "a b c" and the span (2, 3, 1).
     */
    public static final void applyFormatting(String text, TextFormat textFormat, int type) {
        Matcher matcher = getPattern(type).matcher(text);
        int lastEnd = 0;
        StringBuilder stringBuilder;
        while (true) {
            boolean found = matcher.find();
            stringBuilder = textFormat.stringBuilder;
            if (!found) {
                break;
            }
            // When the match starts at 0, lastEnd is also 0 and there is no gap text to copy.
            if (matcher.start() != 0) {
                String substring = text.substring(lastEnd, matcher.start());
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                stringBuilder.append(substring);
            }
            ArrayList<Triple> listResult = textFormat.listResult;
            // A match that touches an already formatted span is copied unchanged
            boolean overlaps = false;
            for (Triple span : listResult) {
                Number spanStart = (Number) span.getFirst();
                Number spanEnd = (Number) span.getSecond();
                int start = matcher.start();
                int end = matcher.end();
                // Match positions in the input are compared against recorded span offsets. A span
                // counts as overlapping when its end or start falls inside the match, or when it
                // covers the match.
                if ((spanEnd.intValue() >= start && spanEnd.intValue() <= end)
                        || (spanStart.intValue() >= start && spanStart.intValue() <= end)
                        || (spanStart.intValue() <= start && spanEnd.intValue() >= end)) {
                    overlaps = true;
                    break;
                }
            }
            if (overlaps) {
                String substring2 = text.substring(matcher.start(), matcher.end());
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                stringBuilder.append(substring2);
            } else {
                String substring3 = text.substring(matcher.start(), matcher.end());
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String marker;
                switch (type) {
                    case 1:
                        marker = "**";
                        break;
                    case 2:
                        marker = "__";
                        break;
                    case 3:
                        marker = "~~";
                        break;
                    case 0:
                        throw null;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Removes every case-sensitive occurrence of the marker within the match, inner
                // ones included, not just the outer pair.
                String stripped = StringsKt.replace(substring3, marker, "", false);
                int length = stringBuilder.length();
                // The end offset is exclusive, since the span runs from the builder length before
                // appending to the length after.
                listResult.add(new Triple(length, stripped.length() + length, type));
                stringBuilder.append(stripped);
            }
            lastEnd = matcher.end();
        }
        // With no match, lastEnd stays 0 and the whole text is copied unchanged.
        if (lastEnd < text.length()) {
            String substring8 = text.substring(lastEnd, text.length());
            Intrinsics.checkNotNullExpressionValue(substring8, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            stringBuilder.append(substring8);
        }
    }
}
