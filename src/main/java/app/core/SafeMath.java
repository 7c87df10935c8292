package app.core;

/**
 * Divisors that are never zero: a zero divisor is replaced by the given fallback.
 */
public class SafeMath {

    public static long div(long divisor, long fallback) {
        return divisor == 0 ? fallback : divisor;
    }

    public static int intDivisor(int divisor, int fallback) {
        return divisor == 0 ? fallback : divisor;
    }

    public static double divisor(double divisor, double fallback) {
        return divisor == 0 ? fallback : divisor;
    }
}
