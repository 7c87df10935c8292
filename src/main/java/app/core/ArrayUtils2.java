package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

/**
 * Array accessors that never throw to the caller. An out-of-range index, a null array or a
 * wrong-typed store is caught, reported through ArkUtils.crashIfDebug, and then swallowed.
 */
public class ArrayUtils2 {
    /**
     * Returns the element at i, or b when bArr is null or i is outside 0..length-1.
     */
    public static byte getByte(byte[] bArr, int i, byte b) {
        try {
            return bArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return b;
        }
    }

    public static char getChar(char[] cArr, int i, char c) {
        try {
            return cArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return c;
        }
    }

    public static double getDouble(double[] dArr, int i, double d) {
        try {
            return dArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return d;
        }
    }

    public static float getFloat(float[] fArr, int i, float f) {
        try {
            return fArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return f;
        }
    }

    /**
     * Index -1 or an index equal to the length does not throw; the caller gets i2 back.
     */
    public static int getInt(int[] iArr, int i, int i2) {
        try {
            return iArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return i2;
        }
    }

    public static int get(int[] iArr, int i, int i2) {
        return getInt(iArr, i, i2);
    }

    /**
     * Either level can fail: a null or short outer array, or a null or short inner row at i, all
     * return i3.
     */
    public static int getInt2d(int[][] iArr, int i, int i2, int i3) {
        try {
            return iArr[i][i2];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return i3;
        }
    }

    public static long getLong(long[] jArr, int i, long j) {
        try {
            return jArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return j;
        }
    }

    /**
     * The fallback t is returned only on failure; a stored null element is returned as null, not
     * as t.
     */
    public static <T> T get(T[] tArr, int i, T t) {
        try {
            return tArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return t;
        }
    }

    /**
     * Null comes back both for a missing slot and for a stored null, so the two cases cannot be
     * told apart.
     */
    @Nullable
    public static <T> T getOrNull(T[] tArr, int i) {
        return get(tArr, i, null);
    }

    public static String getString(String[] strArr, int i, String str) {
        try {
            return strArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return str;
        }
    }

    public static boolean getBoolean(boolean[] zArr, int i, boolean z) {
        try {
            return zArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return z;
        }
    }

    /**
     * On a bad index or a null array the write is dropped and nothing signals the caller outside
     * crashIfDebug.
     */
    public static void setByte(byte[] bArr, int i, byte b) {
        try {
            bArr[i] = b;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setChar(char[] cArr, int i, char c) {
        try {
            cArr[i] = c;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setFloat(float[] fArr, int i, float f) {
        try {
            fArr[i] = f;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setInt(int[] iArr, int i, int i2) {
        try {
            iArr[i] = i2;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setLong(long[] jArr, int i, long j) {
        try {
            jArr[i] = j;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    public static void setBoolean(boolean[] zArr, int i, boolean z) {
        try {
            zArr[i] = z;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    /**
     * Storing a value whose runtime type the array cannot hold raises ArrayStoreException, which
     * is also swallowed here.
     */
    public static <T> void set(T[] tArr, int i, T t) {
        try {
            tArr[i] = t;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    /**
     * Uses the two-index get, so a null result may mean a missing row, a missing column or a
     * stored null.
     */
    @Nullable
    public static <T> T getOrNull(T[][] tArr, int i, int i2) {
        return get(tArr, i, i2, null);
    }

    public static <T> T get(T[][] tArr, int i, int i2, T t) {
        try {
            return tArr[i][i2];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return t;
        }
    }

    public static <T> void set(T[][] tArr, int i, int i2, T t) {
        try {
            tArr[i][i2] = t;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }

    /**
     * Returns the whole row at i, or null when the outer array or index is bad.
     */
    public static <T> T[] getOrNull(T[][] tArr, int i) {
        return get(tArr, i, null);
    }

    public static <T> T[] get(T[][] tArr, int i, T[] tArr2) {
        try {
            return tArr[i];
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
            return tArr2;
        }
    }

    public static <T> void set(T[][] tArr, int i, T[] tArr2) {
        try {
            tArr[i] = tArr2;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "ArrayEx", new Object[0]);
        }
    }
}
