/*
 * Keeps only bits 3 and 4 of the given int; for example 31 becomes 24.
 */
package app.core;

public class BitMaskUtil {

    public static final int maskBits(int mask) {
        return mask & 0x18;
    }

    public static final boolean isSupported(int id) {
        return false;
    }
}
