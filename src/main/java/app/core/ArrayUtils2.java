/*
 * Null-tolerant and bounds-tolerant element getters and setters for primitive, object and
 * two-dimensional arrays. Each method wraps a single array access in a try block. Any exception it
 * throws is passed to ArkUtils.crashIfDebug with the tag "ArrayEx". After that, a getter returns
 * the caller's defaultValue and a setter leaves the array untouched. The get, getOrNull and 2D
 * overloads delegate to the typed getters, so every method fails in the same way.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

public class ArrayUtils2 {
    /**
     * Returns the element at index, or defaultValue when array is null or index is outside 0..length-1.
     */
    public static byte getByte(byte[] array, int index, byte defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            // Catching Exception covers both a null array (NullPointerException) and a bad index
            // (ArrayIndexOutOfBoundsException), so one handler serves both failures.
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static char getChar(char[] array, int index, char defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static double getDouble(double[] array, int index, double defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static float getFloat(float[] array, int index, float defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    /**
     * Index -1 or an index equal to the length does not throw; the caller gets defaultValue back.
     */
    public static int getInt(int[] array, int index, int defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    /**
     * Alias kept for call sites that use the generic-looking name with int arrays; it behaves
     * exactly like getInt.
     */
    public static int get(int[] array, int index, int defaultValue) {
        return getInt(array, index, defaultValue);
    }

    /**
     * Either level can fail: a null or short outer array, or a null or short inner row at rowIndex, all
     * return defaultValue.
     */
    public static int getInt2d(int[][] array, int rowIndex, int columnIndex, int defaultValue) {
        try {
            // Example: for {{1, 2}, {3}}, rowIndex 1 and columnIndex 1 reach the row {3} of length
            // 1. The access throws, so the caller gets defaultValue back.
            return array[rowIndex][columnIndex];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static long getLong(long[] array, int index, long defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    /**
     * The fallback defaultValue is returned only on failure; a stored null element is returned as null, not
     * as defaultValue.
     */
    public static <T> T get(T[] array, int index, T defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    @Nullable
    public static <T> T getOrNull(T[] array, int index) {
        // Because the fallback is null, a caller cannot tell a stored null element from a failed
        // lookup.
        return get(array, index, null);
    }

    public static String getString(String[] array, int index, String defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static boolean getBoolean(boolean[] array, int index, boolean defaultValue) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static void setByte(byte[] array, int index, byte value) {
        try {
            // On failure nothing is written: with index 5 on a length-3 array, the array keeps its
            // old contents and the call returns normally.
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setChar(char[] array, int index, char value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setFloat(float[] array, int index, float value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setInt(int[] array, int index, int value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setLong(long[] array, int index, long value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setBoolean(boolean[] array, int index, boolean value) {
        try {
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static <T> void set(T[] array, int index, T value) {
        try {
            // For object arrays, storing a value whose runtime type the array cannot hold throws
            // ArrayStoreException. This handler catches it too, so the store is silently skipped.
            array[index] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    @Nullable
    public static <T> T getOrNull(T[][] array, int rowIndex, int columnIndex) {
        // Passes null as the fallback to the 2D element getter, so both a failed lookup and a
        // stored null yield null.
        return get(array, rowIndex, columnIndex, null);
    }

    public static <T> T get(T[][] array, int rowIndex, int columnIndex, T defaultValue) {
        try {
            return array[rowIndex][columnIndex];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static <T> void set(T[][] array, int rowIndex, int columnIndex, T value) {
        try {
            // A null row at rowIndex throws and is caught here; no row is created, so the element
            // is not stored.
            array[rowIndex][columnIndex] = value;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    /**
     * Returns the whole row at rowIndex, or null when the outer array or index is bad.
     */
    public static <T> T[] getOrNull(T[][] array, int rowIndex) {
        // Delegates to the row overload with null as the fallback row.
        return get(array, rowIndex, null);
    }

    public static <T> T[] get(T[][] array, int rowIndex, T[] defaultValue) {
        try {
            return array[rowIndex];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return defaultValue;
        }
    }

    public static <T> void set(T[][] array, int rowIndex, T[] row) {
        try {
            // Replaces the whole row reference, so later writes through the old row no longer show
            // up in array.
            array[rowIndex] = row;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }
}
