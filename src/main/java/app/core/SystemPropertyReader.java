package app.core;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads system properties through reflection on android.os.SystemProperties; the lookup is done
 * once when the lazy holder initializes.
 */
public class SystemPropertyReader {

    public final Method getMethod;

    private SystemPropertyReader() {
        this.getMethod = findGetMethod(findClassSafe("android.os.SystemProperties"));
    }

    public static SystemPropertyReader getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static final SystemPropertyReader INSTANCE = new SystemPropertyReader();

        public static SystemPropertyReader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns "" for a null key, a missing lookup method, a null result or any invoke failure;
     * other values come back trimmed.
     */
    public final String getProperty(String str) {
        if(str == null)
        {
            return "";
        } else {
            Object obj;
            try {
                if(getMethod != null) {
                    obj = (String)getMethod.invoke(null, new Object[] { str });
                } else {
                    obj = null;
                }
                return obj == null ? "" : ((String) (obj)).trim();
            }
            catch(Exception exception) {
                obj = "";
            }
            return ((String) (obj));
        }
    }

    /**
     * Tries Class.forName first, then the system class loader; returns null when both fail.
     */
    public final Class findClassSafe(String str) {
        Object obj;
        try {
            obj = Class.forName(str);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            Log.e(TAG, classnotfoundexception.getMessage());
            obj = null;
            try {
                ClassLoader classloader = ClassLoader.getSystemClassLoader();
                return classloader.loadClass(str);
            }
            catch(ClassNotFoundException classnotfoundexception1) {
                Log.e(TAG, classnotfoundexception1.getMessage());
            }
        }
        return ((Class) (obj));
    }

    /**
     * Looks up the static get(String) method; null when the class is null or has no such method.
     */
    public final Method findGetMethod(Class clazz) {
        Object obj;
        if(clazz != null) {
            try {
                obj = clazz.getMethod("get", new Class[] {
                        java.lang.String.class
                });
            }
            catch(Exception exception) {
                Log.e(TAG, exception.getMessage());
                obj = null;
            }
        } else {
            obj = null;
        }
        return ((Method) (obj));
    }

    public static final String TAG = "ek6";
}
