/*
 * Resolves android.os.Process and its getPids and readProcFile methods through ReflectCache once
 * at class load. Static wrappers invoke those methods with the caller's arguments.
 */
package app.core;

import java.lang.reflect.Method;

public class ProcessReflect {
    public static final Class processClass = ReflectCache.getReflectClass("android.os.Process");
    public static final Method getPidsMethod = ReflectCache.getReflectMethod(processClass, "getPids", String.class, int[].class);
    public static final Method readProcFileMethod = ReflectCache.getReflectMethod(processClass, "readProcFile", String.class, int[].class, String[].class, long[].class, float[].class);

    public static int[] invokeGetPids(String pid, int[] values) {
        return (int[]) ReflectCache.invokeStatic(getPidsMethod, new Object[]{pid, values});
    }

    public static boolean invokeReadProcFile(String file, int[] format, String[] outStrings, long[] outLongs, float[] outFloats) {
        // The result is cast to Boolean and unboxed, so a null result throws NullPointerException.
        return (Boolean) ReflectCache.invokeStatic(readProcFileMethod, new Object[]{file, format, outStrings, outLongs, outFloats});
    }

}
