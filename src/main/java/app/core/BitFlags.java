package app.core;

public final class BitFlags {

    public static int withFlag256(int flags) {
        return combineFlags(flags, 256);
    }

    public static int withFlag1024(int flags) {
        return combineFlags(flags, 1024);
    }

    public static int withFlag512(int flags) {
        return combineFlags(flags, 512);
    }

    public static boolean hasFlag1024(int flags) {
        return containsFlags(flags, 1024);
    }

    public static boolean hasFlag512(int flags) {
        return containsFlags(flags, 512);
    }

    /**
     * Bitwise OR: combining 256 with 512 gives 768, and an already set bit stays set.
     */
    public static int combineFlags(int flags, int mask) {
        return flags | mask;
    }

    /**
     * True only when every bit of mask is set in flags, so a zero mask always gives true.
     */
    public static boolean containsFlags(int flags, int mask) {
        return (flags & mask) == mask;
    }
}
