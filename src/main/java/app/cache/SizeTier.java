/*
 * Two size tiers with no extra state; ordinal order puts SMALL before DEFAULT.
 */
package app.cache;

public enum SizeTier {
    SMALL,
    DEFAULT
}
