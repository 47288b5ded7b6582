package main;

public abstract class IndexMap {

    /**
     * Sized 3, the values of the enum it maps. Indexes 0, 1 and 2 hold 1, 2 and 3, and any others
     * stay 0.
     */
    public static final int ordinalMap[] = new int[3];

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
