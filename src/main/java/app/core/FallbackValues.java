/*
 * Static helpers that treat zero as "unset" and return the given default in its place, one for
 * each numeric primitive type.
 */
package app.core;

public class FallbackValues {
    public static float orDefaultFloat(float original, float defaultValue) {
        return original == 0 ? defaultValue : original;
    }

    public static int orDefaultInt(int original, int defaultValue) {
        return original == 0 ? defaultValue : original;
    }

    public static long orDefaultLong(long original, long defaultValue) {
        return original == 0L ? defaultValue : original;
    }

    public static double orDefaultDouble(double original, double defaultValue) {
        // Both 0.0 and -0.0 compare equal to 0 and fall back to the default. NaN is not equal to
        // 0, so it is returned unchanged; the float version behaves the same way.
        return original == 0 ? defaultValue : original;
    }
}
