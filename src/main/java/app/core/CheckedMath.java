/*
 * Adds two ints and throws IllegalArgumentException instead of wrapping. The limits are compared
 * as MAX_VALUE - b or MIN_VALUE - b, so the check itself never overflows.
 */
package app.core;

/**
 * 带溢出检查的整数运算
 */
public class CheckedMath {
    
    public static int addOrThrow(int a, int b) throws IllegalArgumentException {
        if (b == 0) return a;
        if (b > 0 && a > Integer.MAX_VALUE - b) {
            throw new IllegalArgumentException("Addition overflow: " + a + " + " + b);
        }
        if (b < 0 && a < Integer.MIN_VALUE - b) {
            throw new IllegalArgumentException("Addition overflow: " + a + " + " + b);
        }
        return a + b;
    }
}
