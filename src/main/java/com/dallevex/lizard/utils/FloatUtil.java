/*
 * Compares floats within an absolute tolerance of EPSILON, treating two NaNs as equal.
 */
package com.dallevex.lizard.utils;

public class FloatUtil {
    public static final float EPSILON = 1E-5f;

    public static boolean floatsEqual(float f1, float f2) {
        if (Float.isNaN(f1) || Float.isNaN(f2)) {
            return Float.isNaN(f1) && Float.isNaN(f2);
        }
        return Math.abs(f2 - f1) < EPSILON;
    }

}
