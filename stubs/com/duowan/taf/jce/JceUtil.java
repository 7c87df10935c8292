// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

import java.util.Arrays;
import java.util.Objects;

/**
 * Field helpers for the generated equals, hashCode and compareTo methods of structs, and the
 * encoding of a struct to bytes. Object values compare by content, arrays included.
 */
public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(boolean a, boolean b) {
        return a == b;
    }

    public static boolean equals(byte a, byte b) {
        return a == b;
    }

    public static boolean equals(short a, short b) {
        return a == b;
    }

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean equals(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    /** Null-safe; arrays (of any element type, nested too) compare by content. */
    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    public static int hashCode(boolean v) {
        return v ? 1231 : 1237;
    }

    public static int hashCode(byte v) {
        return v;
    }

    public static int hashCode(short v) {
        return v;
    }

    public static int hashCode(int v) {
        return v;
    }

    public static int hashCode(long v) {
        return (int) (v ^ (v >>> 32));
    }

    public static int hashCode(float v) {
        return Float.floatToIntBits(v);
    }

    public static int hashCode(double v) {
        return hashCode(Double.doubleToLongBits(v));
    }

    /** 0 for null; arrays hash by content, consistent with {@link #equals(Object, Object)}. */
    public static int hashCode(Object v) {
        return v == null ? 0 : Arrays.deepHashCode(new Object[]{v}) - 31;
    }




    public static int compareTo(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareTo(long a, long b) {
        return Long.compare(a, b);
    }



    /** Natural order; null sorts first. */
    public static <T extends Comparable<T>> int compareTo(T a, T b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return a.compareTo(b);
    }

    /** The struct's encoding, as {@link JceStruct#toByteArray()}. */
    public static byte[] JceToByte(JceStruct struct) {
        return struct.toByteArray();
    }
}
