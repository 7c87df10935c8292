/*
 * Caches reflective class and public method lookups in two static concurrent maps.
 * getReflectMethod gets the class through getReflectClass or takes it directly, normalizes
 * parameters through types, then looks up and stores the Method. invokeStatic calls a method with
 * a null receiver. Lookup and invocation failures are printed and turned into null, and failed
 * lookups are not cached, so they are retried on every call.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectCache {

    public static ConcurrentHashMap<String, Class> classCache = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    /**
     * @param method 反射的静态方法
     * @return 该方法的返回值
     */
    public static Object invokeStatic(Method method, Object[] args) {
        Object result = null;
        try {
            // A null receiver suits static methods only. Any thrown exception also gives null, so
            // a null result can mean a failure or a genuine null return.
            result = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Class<?> getReflectClass(String cls) {
        Class<?> reflectClass = null;
        if (classCache != null) {
            reflectClass = classCache.get(cls);
            if (reflectClass == null) {
                try {
                    // Class.forName with one argument uses the caller's class loader and
                    // initializes the class; only classes that are found are cached.
                    reflectClass = Class.forName(cls);
                    classCache.put(cls, reflectClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return reflectClass;
    }

    public static Method getReflectMethod(String cls, String methodName, Class<?>... params) {
        Class<?> reflectClass = getReflectClass(cls);
        if (reflectClass == null) {
            return null;
        }
        Method method = null;
        params = types(params);
        // The key separates overloads by parameter list; e.g. String.valueOf(int) gives
        // java.lang.String&valueOf[int].
        String methodKey = reflectClass.getName() + "&" + methodName + Arrays.toString(params);
        if (methodCache != null) {
            method = methodCache.get(methodKey);
            if (method == null) {
                try {
                    // getMethod finds public methods only, including inherited ones, and needs the
                    // exact parameter types.
                    method = reflectClass.getMethod(methodName, params);
                    methodCache.put(methodKey, method);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return method;
    }

    public static Class<?>[] types(Object... values) {
        if (values == null) {
            // A null array means no parameters, which matches a no-argument method.
            return new Class[0];
        }

        Class<?>[] result = new Class[values.length];

        // Params arrive as Class values and pass through unchanged; a plain value would map to its
        // boxed class, e.g. Integer.class, not int.class.
        for (int i = 0; i < values.length; i++) {
            // Class values are taken as they are, other values by their runtime class
            if (values[i] instanceof Class)
                result[i] = (Class<?>) values[i];
            else
                result[i] = values[i].getClass();
        }

        return result;
    }

    /**
     * Same lookup as the String overload but for a class already at hand; it shares methodCache
     * and the key format.
     */
    public static Method getReflectMethod(Class<?> reflectClass, String methodName, Class<?>... params) {
        if (reflectClass == null) {
            return null;
        }
        Method method = null;
        params = types(params);
        String methodKey = reflectClass.getName() + "&" + methodName + Arrays.toString(params);
        if (methodCache != null) {
            method = methodCache.get(methodKey);
            if (method == null) {
                try {
                    method = reflectClass.getMethod(methodName, params);
                    methodCache.put(methodKey, method);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return method;
    }
}
