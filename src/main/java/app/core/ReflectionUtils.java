/*
 * Reflection helpers that locate methods and constructors by name and invoke them. Most entry
 * points derive parameter types from the argument array through toParamTypes, while the WithTypes
 * variants and callStaticMethod take explicit types. Public lookups use getMethod, which also
 * finds inherited public methods. The Declared variants search only the runtime class and make the
 * method accessible.
 */
package app.core;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 工具类：反射
 *
 */
public final class ReflectionUtils {

    /**
     * Calls a no-argument method declared on the runtime class itself, whatever its visibility;
     * inherited methods are not found.
     */
    public static Object invokeMethod(Object object, String methodName) throws Exception {
        return invokeDeclaredMethodWithArgs(object, methodName, null);
    }

    /**
     * A null args array yields null, which the lookups treat as no parameters; null elements
     * become String.class, and Integer, Boolean and Long become their primitives, so {5, null,
     * true} gives {int, String, boolean}, while other boxed types such as Short stay boxed.
     */
    public static Class<?>[] toParamTypes(Object[] args) {
        Class<?>[] paramTypes = null;
        if (args != null) {
            paramTypes = new Class<?>[args.length];
            for (int i = 0, len = args.length; i < len; ++i) {
                if (args[i] != null) {
                    paramTypes[i] = args[i].getClass();
                } else {
                    paramTypes[i] = String.class;
                }
                if (paramTypes[i] == Integer.class) {
                    paramTypes[i] = Integer.TYPE;
                } else if (paramTypes[i] == Boolean.class) {
                    paramTypes[i] = Boolean.TYPE;
                } else if (paramTypes[i] == Long.class) {
                    paramTypes[i] = Long.TYPE;
                }
            }
        }
        return paramTypes;
    }

    public static Object invokeMethodWithTypes(Object object, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        // Lookup failures and exceptions from the call propagate to the caller.
        Method method = object.getClass().getMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(object, args);
    }

    public static Object invokeMethodWithArgs(Object object, String methodName, Object[] args) throws Exception {
        return invokeMethodWithTypes(object, methodName, toParamTypes(args), args);
    }

    public static Object callStatic(String className, String methodName) throws Exception {
        return callStaticWithArgs(className, methodName, null);
    }

    public static Object callStaticWithArgs(String className, String methodName, Object[] args) throws Exception {
        return callStaticMethod(className, methodName, args, toParamTypes(args));
    }

    /**
     * Searches only the named class's own declared methods; the class object is passed as the
     * receiver, which reflection ignores for static methods.
     */
    public static Object callStaticMethod(String className, String methodName, Object[] args, Class<?>[] paramTypes) throws Exception {
        Class<?> clz = Class.forName(className);
        Method method = clz.getDeclaredMethod(methodName, paramTypes);
        return method.invoke(clz, args);
    }

    /**
     * Only public constructors are found, because getConstructor is used.
     */
    public static Object newInstance(String className, Object[] args) throws Exception {
        Class<?> clz = Class.forName(className);
        Class<?>[] paramTypes = toParamTypes(args);
        Constructor<?> constructor = clz.getConstructor(paramTypes);
        return constructor.newInstance(args);
    }

    public static Object newInstanceNoArgs(String className) throws Exception {
        return newInstance(className, null);
    }

    public static Object newInstanceWithTypes(String className, Object[] args, Class<?>[] paramTypes) throws Exception {
        Class<?> clz = Class.forName(className);
        Constructor<?> constructor = clz.getConstructor(paramTypes);
        return constructor.newInstance(args);
    }

    /**
     * Codes: 1 system service by name, 2 static call without arguments, 3 static call with val as
     * int, 4 static call taking a Context, 5 no-arg constructor, 6 constructor taking int val, 7
     * constructor taking a Context; a null className, a negative code or any other code returns
     * null.
     */
    public static Object invokeByType(int type, String className, String methodName, Context context, int val) throws Exception {
        if (className != null) {
            if (type < 0) {
                return null;
            }
            switch (type) {
                case 1:
                    return context.getSystemService(className);

                case 2:
                    return callStaticWithArgs(className, methodName, null);

                case 3:
                    return callStaticWithArgs(className, methodName, new Object[]{val});

                case 4:
                    return callStaticMethod(className, methodName, new Object[]{context}, new Class<?>[]{Context.class});

                case 5:
                    return newInstanceNoArgs(className);

                case 6:
                    return newInstance(className, new Object[]{val});

                case 7:
                    return newInstanceWithTypes(className, new Object[]{context}, new Class<?>[]{Context.class});
            }
        }
        return null;
    }

    public static Object invokeDeclaredMethod(Object object, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        Method method = object.getClass().getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(object, args);
    }

    public static Object invokeDeclaredMethodWithArgs(Object object, String methodName, Object[] args) throws Exception {
        return invokeDeclaredMethod(object, methodName, toParamTypes(args), args);
    }

    public static Object invokeMethodMaybeDeclared(boolean useDeclared, Object object, String methodName, Object[] args) throws Exception {
        if (useDeclared) {
            return invokeDeclaredMethodWithArgs(object, methodName, args);
        }
        return invokeMethodWithArgs(object, methodName, args);
    }

    /**
     * For prefix "a" the keys are, in order, nic_type_a, nic_class_name_a and nic_method_name_a.
     */
    public static String[] nicKeys(String prefix) {
        return new String[]{
                "nic_type_" + prefix,
                "nic_class_name_" + prefix,
                "nic_method_name_" + prefix
        };
    }
}
