/*
 * Static helper that rounds an int up to a power of two.
 */
package app.core;

public final class PowerOfTwoUtils {

    public PowerOfTwoUtils() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Example: for 5, the value 4 has 29 leading zeros, so the result is 1 << 3 = 8; an exact
     * power such as 8 returns itself.
     */
    public static int roundUpToPowerOfTwo(int capacity) {
        final int numberOfLeadingZeros = Integer.numberOfLeadingZeros(capacity - 1);
        return 1 << (Integer.SIZE - numberOfLeadingZeros);
    }
}
