package com.duowan.ark.util.ref.utils;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;

import java.lang.reflect.Method;

/**
 * 调用 RefTag 指定的无参方法取动态的页面名与类型。方法名为空时取带 @RefDynamicName 的方法。
 */
public class RefMethodUtils {
    public static final String TAG = "RefMethodUtils";

    public static String getRefDynamicMethod(Object target, String methodName) {
        Object result = invoke(target, methodName);
        return result == null ? "" : String.valueOf(result);
    }

    public static int getRefDynamicType(Object target, String methodName) {
        Object result = invoke(target, methodName);
        return result instanceof Number ? ((Number) result).intValue() : 0;
    }

    private static Object invoke(Object target, String methodName) {
        if (target == null) {
            return null;
        }
        try {
            Method method = findMethod(target.getClass(), methodName);
            if (method == null) {
                KLog.error(TAG, "no ref method %s in %s", methodName, target.getClass().getName());
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            KLog.error(TAG, "invoke ref method " + methodName + " failed", e);
            return null;
        }
    }

    private static Method findMethod(Class<?> cls, String methodName) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getParameterTypes().length != 0) {
                    continue;
                }
                if (TextUtils.isEmpty(methodName) ? method.isAnnotationPresent(RefDynamicName.class)
                        : method.getName().equals(methodName)) {
                    return method;
                }
            }
        }
        return null;
    }
}
