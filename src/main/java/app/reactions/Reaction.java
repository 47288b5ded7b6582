/*
 * Holds a single emoji string as a value: equality and hash code depend only on that string, so
 * two Reactions with the same emoji count as equal.
 */
package app.reactions;

import kotlin.jvm.internal.Intrinsics;

public final class Reaction {

	public final String emoji;

	public Reaction(String emoji) {
		this.emoji = emoji;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Reaction)) return false;

		Reaction o = (Reaction) other;
		if (!Intrinsics.areEqual(emoji, o.emoji)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return emoji.hashCode();
	}

	@Override
	public final String toString() {
		return "Reaction(emoji=" + emoji + ")";
	}
}
