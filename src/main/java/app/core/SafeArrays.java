/*
 * Reads and writes array elements without letting an access exception reach the caller. Each
 * method does the access inside a try block. On a bad index, a null array or a wrong element type
 * on a store, it passes the exception to BaseApi.crashIfDebug. After that, reads return the
 * caller's default and writes leave the array as it was.
 */
package app.core;

import com.dallevex.live.common.api.BaseApi;

/**
 * {@link SafeArrays} 用于安全读写Array
 */

public class SafeArrays {

    /**
     * Returns def when the array is null or the index is outside 0 to length-1, e.g. getByte(new
     * byte[2], 2, d) gives d.
     */
    public static byte getByte(byte[] array, int index, byte def) {
        byte value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    /**
     * The default is an int widened to double, e.g. getDouble on a three-element array with index
     * 5 and default -1 returns -1.0.
     */
    public static double getDouble(double[] array, int index, int def) {
        double value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static float getFloat(float[] array, int index, float def) {
        float value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static int getInt(int[] array, int index, int def) {
        int value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static String getString(String[] array, int index, String def) {
        String value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static boolean getBoolean(boolean[] array, int index, boolean def) {
        boolean value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static void setByte(byte[] array, int index, byte val) {
        try {
            array[index] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }

    /**
     * A null element inside the range is returned as null; def is used only when the access
     * throws.
     */
    public static <T> T get(T[] array, int index, T def) {
        T value = def;
        try {
            value = array[index];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static void setFloat(float[] array, int index, float val) {
        try {
            array[index] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }

    public static void setInt(int[] array, int index, int val) {
        try {
            array[index] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }

    public static void setBoolean(boolean[] array, int index, boolean val) {
        try {
            array[index] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }

    /**
     * Storing a value of the wrong runtime type into an array typed more narrowly raises
     * ArrayStoreException, which is caught like an index error.
     */
    public static <T> void set(T[] array, int index, T val) {
        try {
            array[index] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }

    /**
     * Either level can fail: a y out of range, a null row, or an x beyond that row's own length
     * all give def, which also covers jagged arrays.
     */
    public static <T> T get(T[][] array, int y, int x, T def) {
        T value = def;

        try {
            value = array[y][x];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    public static <T> void set(T[][] array, int y, int x, T val) {
        try {
            array[y][x] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }

    /**
     * Returns the row itself, so writes through the result change the outer array.
     */
    public static <T> T[] get(T[][] array, int y, T[] def) {
        T[] value = def;

        try {
            value = array[y];
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
        return value;
    }

    /**
     * Replaces a whole row; val may differ in length from the other rows or be null.
     */
    public static <T> void set(T[][] array, int y, T[] val) {
        try {
            array[y] = val;
        } catch (Exception e) {
            BaseApi.crashIfDebug("ArrayEx", e);
        }
    }
}
