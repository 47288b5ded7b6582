/*
 * Holds the output builder and the span list that MarkdownPatterns.applyFormatting fills in place.
 * Each span is a Triple of start offset, exclusive end offset and type code. equals and hashCode
 * rely on StringBuilder's identity-based equality, so two instances compare equal only when they
 * share the same builder and equal span lists.
 */
package app.ads;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TextFormat {
    public final ArrayList<Triple> listResult;
    public final StringBuilder stringBuilder;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFormat)) {
            return false;
        }
        TextFormat textFormat = (TextFormat) obj;
        // StringBuilder does not override equals, so this is a reference comparison, not a
        // comparison of text.
        if (!Intrinsics.areEqual((Object) this.stringBuilder, (Object) textFormat.stringBuilder)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.listResult, (Object) textFormat.listResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the builder's identity hash, so the result does not change as text is appended, but
        // it does change as spans are added.
        return (this.stringBuilder.hashCode() * 31) + this.listResult.hashCode();
    }

    @Override
    public String toString() {
        return "TextFormat(stringBuilder=" + this.stringBuilder + ", listResult=" + this.listResult + ')';
    }

    /**
     * Stores the caller's objects directly, so the caller sees applyFormatting's changes through
     * its own references.
     */
    public TextFormat(StringBuilder stringBuilder, ArrayList<Triple> listResult) {
        this.stringBuilder = stringBuilder;
        this.listResult = listResult;
    }
}
