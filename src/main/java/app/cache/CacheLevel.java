/*
 * Four cache levels, each holding an int value that rises from 1 to 4 in declaration order.
 */
package app.cache;

public enum CacheLevel {
    FULL_FETCH(1),
    DISK_CACHE(2),
    ENCODED_MEMORY_CACHE(3),
    BITMAP_MEMORY_CACHE(4);

    /** Numeric value of the level. */
    public final int value;

    CacheLevel(int priority) {
        this.value = priority;
    }
}
