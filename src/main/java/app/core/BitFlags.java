package app.core;

public final class BitFlags {

    public static int withFlag256(int i) {
        return combineFlags(i, 256);
    }

    public static int withFlag1024(int i) {
        return combineFlags(i, 1024);
    }

    public static int withFlag512(int i) {
        return combineFlags(i, 512);
    }

    public static boolean hasFlag1024(int i) {
        return containsFlags(i, 1024);
    }

    public static boolean hasFlag512(int i) {
        return containsFlags(i, 512);
    }

    /**
     * Bitwise OR: combining 256 with 512 gives 768, and an already set bit stays set.
     */
    public static int combineFlags(int i, int i2) {
        return i | i2;
    }

    /**
     * True only when every bit of i2 is set in i, so a zero i2 always gives true.
     */
    public static boolean containsFlags(int i, int i2) {
        return (i & i2) == i2;
    }
}
