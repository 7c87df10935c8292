/*
 * Reads Android system properties by reflection. A lazily built singleton looks up
 * android.os.SystemProperties.get(String) once, and getProperty invokes it, turning every failure
 * into an empty string.
 */
package app.core;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    /**
     * Null when the class or its get method could not be found; getProperty then returns "" for
     * every key.
     */
    public final Method getMethod;

    private SystemPropertyReader() {
        this.getMethod = findGetMethod(findClassSafe("android.os.SystemProperties"));
    }

    public static SystemPropertyReader getInstance() {
        return Holder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, when the JVM initializes
     * Holder, and class initialization runs that exactly once.
     */
    public static class Holder {
        public static final SystemPropertyReader INSTANCE = new SystemPropertyReader();

        public static SystemPropertyReader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A null key, a missing method, a null result or any reflective exception all give "".
     * Otherwise the value is trimmed, so "  1 " becomes "1".
     */
    public final String getProperty(String key) {
        if(key == null)
        {
            return "";
        } else {
            Object value;
            try {
                if(getMethod != null) {
                    value = (String)getMethod.invoke(null, new Object[] { key });
                } else {
                    value = null;
                }
                return value == null ? "" : ((String) (value)).trim();
            }
            catch(Exception exception) {
                value = "";
            }
            return ((String) (value));
        }
    }

    /**
     * Tries Class.forName first, then the system class loader. Returns null if both throw
     * ClassNotFoundException, logging each failure.
     */
    public final Class findClassSafe(String className) {
        Object clazz;
        try {
            clazz = Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            Log.e(TAG, classnotfoundexception.getMessage());
            clazz = null;
            try {
                ClassLoader classloader = ClassLoader.getSystemClassLoader();
                return classloader.loadClass(className);
            }
            catch(ClassNotFoundException classnotfoundexception1) {
                Log.e(TAG, classnotfoundexception1.getMessage());
            }
        }
        return ((Class) (clazz));
    }

    /**
     * Returns null for a null class or when no public get(String) method is found, logging the
     * latter case.
     */
    public final Method findGetMethod(Class clazz) {
        Object method;
        if(clazz != null) {
            try {
                method = clazz.getMethod("get", new Class[] {
                        java.lang.String.class
                });
            }
            catch(Exception exception) {
                Log.e(TAG, exception.getMessage());
                method = null;
            }
        } else {
            method = null;
        }
        return ((Method) (method));
    }

    public static final String TAG = "ek6";
}
