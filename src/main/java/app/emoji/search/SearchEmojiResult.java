/*
 * Links an emoji to a shortcode string and a range within it. The constructor checks that both
 * range ends are valid character indices. Equality and hashing use all three fields.
 */
package app.emoji.search;

import com.onesignal.t3_2;

import h7.m_2;

import je.c_2;

import app.emoji.MessageAction;

public final class SearchEmojiResult {
    public final MessageAction emoji;
    public final String shortcode;
    public final c_2 range;

    public SearchEmojiResult(MessageAction emoji, String shortcode, c_2 range) {
        m_2.t(emoji, "emoji");
        m_2.t(shortcode, "shortcode");
        m_2.t(range, "range");
        this.emoji = emoji;
        this.shortcode = shortcode;
        this.range = range;
        // Each end must satisfy 0 <= index < shortcode.length(). Example: with shortcode "smile"
        // (length 5), a=0 and b=4 pass, while b=5 throws "Index 5 is out of bounds in smile". An
        // empty shortcode always throws, because no index can be below length 0.
        if (!(range.a >= 0 && range.a < shortcode.length())) {
            String message = "Index " + range.a + " is out of bounds in " + shortcode;
            throw new IllegalArgumentException(message.toString());
        }
        // The two ends are checked separately, and no order between a and b is required by this
        // code.
        if (!(range.b >= 0 && range.b < shortcode.length())) {
            String message = "Index " + range.b + " is out of bounds in " + shortcode;
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchEmojiResult)) return false;
        SearchEmojiResult other = (SearchEmojiResult) o;
        return m_2.h(this.emoji, other.emoji) &&
               m_2.h(this.shortcode, other.shortcode) &&
               m_2.h(this.range, other.range);
    }

    @Override
    public final int hashCode() {
        // The emoji hash is scaled by 31, the shortcode is folded in through t3_2.g with 31, and
        // the range hash is added last.
        int hash = this.emoji.hashCode() * 31;
        hash = t3_2.g(this.shortcode, hash, 31);
        return this.range.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "SearchEmojiResult(emoji=" + this.emoji + ", shortcode=" + this.shortcode + ", range=" + this.range + ")";
    }
}
