package com.dallevex.rngame.jni;

import java.lang.reflect.Method;

/**
 * Reads framework constants and calls framework methods by name; a member that is missing gives
 * null.
 */
public class ReflectionHelper {

    public static Object getConstantValue(Class<?> aClass, String constantName) {
        try {
            return aClass.getDeclaredField(constantName).get(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeInstanceMethod(Object instance, String methodName, Class<?>[] parameterTypes, Object[] parameters) {
        try {
            Method method = instance.getClass().getMethod(methodName, parameterTypes);
            return method.invoke(instance, parameters);
        } catch (Exception e) {
            return null;
        }
    }
}
