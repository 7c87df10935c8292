/*
 * Reads and writes array slots inside try blocks, so a bad index, a null array or a rejected store
 * does not propagate. The exception is passed to MTPApi.DEBUGGER.crashIfDebug under TAG; getters
 * then return the caller's default and setters return without writing. Each overload is an
 * independent static call for one element or row type, and they share only TAG, keep no state and
 * need no call order. If crashIfDebug itself throws, that exception leaves the method, because it
 * is raised inside the catch block.
 */
package com.dallevex.dynamicres.impl.hyex;

import com.dallevex.mtp.api.MTPApi;

public class ArrayEx {

    /**
     * Passed with every caught exception, so reports from this class carry a different tag from
     * those of ListEx and MapEx.
     */
    public static final String TAG = "ArrayEx";

    /**
     * set 和 get 方法比[]直接操作更安全，出错时不抛出异常。
     */
    public static <T> void set(T[] a, int index, T value) {
        // Besides a negative or too-large index and a null array, this catches
        // ArrayStoreException: a String[] passed where T is Object rejects an Integer value, and
        // the slot keeps its old content.
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    /**
     * The default is used only when access fails, and a valid index holding null returns null.
     * Example: get(new Integer[]{7}, 1, 0) reads index 1 of a length-1 array, fails and returns 0.
     */
    public static <T> T get(T[] a, int index, T defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    /**
     * Fails when either index is out of range or the row a[index1] is null, and in both cases
     * nothing is written. Rows may differ in length, so index2 is checked against the chosen row
     * only.
     */
    public static <T> void set(T[][] a, int index1, int index2, T value) {
        try {
            a[index1][index2] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    /**
     * Example: with a = {{1, 2}, {3}} as Integer[][], get(a, 1, 1, -1) finds row {3} of length 1
     * and returns -1, while get(a, 1, 0, -1) returns 3.
     */
    public static <T> T get(T[][] a, int index1, int index2, T defaultValue) {
        try {
            return a[index1][index2];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    /**
     * Replaces the whole row reference, so later changes to value show through a[index]. The new
     * row may be shorter or longer than the other rows.
     */
    public static <T> void set(T[][] a, int index, T[] value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    /**
     * Returns the stored row itself, not a copy. It gives defaultValue when index is out of range
     * or a is null, but a stored null row comes back as null.
     */
    public static <T> T[] get(T[][] a, int index, T[] defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    /**
     * 基本类型的数组
     */
    public static void set(boolean[] a, int index, boolean value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    /**
     * For primitive arrays the default is the only sign of failure, e.g. get(new boolean[0], 0,
     * true) returns true, so a default that real data can also hold hides the error.
     */
    public static boolean get(boolean[] a, int index, boolean defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static void set(byte[] a, int index, byte value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static byte get(byte[] a, int index, byte defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static void set(char[] a, int index, char value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static char get(char[] a, int index, char defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static short get(short[] a, int index, short defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static void set(int[] a, int index, int value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static int get(int[] a, int index, int defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    /**
     * Primitive form of the two-index read: get(new int[][]{{5}}, 0, 2, 0) returns 0 because row 0
     * has one element.
     */
    public static int get(int[][] a, int index1, int index2, int defaultValue) {
        try {
            return a[index1][index2];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static void set(float[] a, int index, float value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static float get(float[] a, int index, float defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static float get(float[][] a, int index1, int index2, float defaultValue) {
        try {
            return a[index1][index2];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static void set(long[] a, int index, long value) {
        try {
            a[index] = value;
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static long get(long[] a, int index, long defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    public static double get(double[] a, int index, double defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }

    /**
     * A String[] argument resolves to this overload as the more specific match; it behaves like
     * the generic get and returns a stored null as null.
     */
    public static String get(String[] a, int index, String defaultValue) {
        try {
            return a[index];
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
            return defaultValue;
        }
    }
}
