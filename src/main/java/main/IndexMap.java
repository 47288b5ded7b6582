package main;

import q.AdFrequency;

public abstract class IndexMap {

    /**
     * Sized by AdFrequency.values(3).length. Indexes 0, 1 and 2 hold 1, 2 and 3, and any others
     * stay 0.
     */
    public static final int ordinalMap[] = new int[AdFrequency.values(3).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
