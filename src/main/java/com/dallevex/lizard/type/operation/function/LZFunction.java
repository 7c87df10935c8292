/*
 * Resolves script function names to reflective Method objects and runs them. call looks first at
 * the node context's custom functions, then at the built-in table, and hands the chosen Method to
 * the context to invoke; a missing name or a thrown exception is reported and returns null. The
 * built-in table is built lazily, once, from a scan of LZFuncBuiltIn. Per-class and per-delegate
 * scan results are kept in two static caches that this class reads and writes only under the
 * LZFunction class lock. A method qualifies when it carries LZMethodDec and takes exactly (List,
 * LZNodeContext), and its annotation value becomes the lookup key.
 */
package com.dallevex.lizard.type.operation.function;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ListUtils;

/**
 * 内联函数和来自委托的函数调用。
 */
public class LZFunction {

    /**
     * Volatile so that the double-checked lock in builtInMethods publishes the fully built map to
     * other threads.
     */
    public static volatile Map<String, Method>                      sBuiltInMethods;
    public static Map<Class<? extends BaseLZFunction>, Map<String, Method>>         sClsMethodCache      = new HashMap<>();
    public static Map<Class<? extends ILZNodeContextDelegate>, Map<String, Method>> sDelegateMethodCache = new HashMap<>();

    /**
     * The second null check inside the lock stops two racing threads from both scanning. The
     * stored table is a fresh merged map, separate from the per-class cache entry.
     */
    public static Map<String, Method> builtInMethods() {
        if (sBuiltInMethods == null) {
            synchronized (LZFunction.class) {
                if (sBuiltInMethods == null) {
                    List<Class<? extends BaseLZFunction>> classList = new ArrayList<>();
                    ListUtils.add(classList, LZFuncBuiltIn.class);
                    sBuiltInMethods = methodsWithClassNames(classList);
                }
            }
        }

        return sBuiltInMethods;
    }

    public static Method builtMethod(String name) {
        return MapUtils.get(builtInMethods(), name, null);
    }

    /**
     * Custom functions from the context take precedence, so a context can override any built-in of
     * the same name.
     */
    public static Object call(String name, List<Object> arguments, LZNodeContext context) {
        Method method = context.customFunction(name);
        if (method == null) {
            method = builtMethod(name);
        }

        if (method == null) {
            LZAssert.assertWithNodeContext(false, context, "function is invalid name:%s arguments:%s",
                                           name, arguments);
            return null;
        }

        try {
            // Exceptions thrown during invocation, including ones the function itself throws, are
            // reported and turned into null.
            return context.callFunction(method, arguments);
        } catch (Exception e) {
            LZAssert.assertWithNodeContext(false, context, "occur exception when call fun name:%s arguments:%s exception:%s",
                                           name, arguments, e);
            return null;
        }
    }

    /**
     * Returns the cached table for a class, or else scans its declared methods once. Parameter
     * types are compared by identity, so a method declared with ArrayList or Object in place of
     * List is skipped with a log line. When two methods share an annotation value, the later one
     * in getDeclaredMethods order wins, and that order is unspecified.
     */
    public static Map<String, Method> methodsWithClassName(Class<? extends BaseLZFunction> className) {
        if (className == null) {
            return null;
        }

        synchronized (LZFunction.class) {


            Map<String, Method> methods = MapUtils.get(sClsMethodCache, className, null);
            if (methods != null) {
                return methods;
            }

            try {
                methods = new HashMap<>();

                Method[] methodsArray = className.getDeclaredMethods();
                for (Method method : methodsArray) {
                    LZMethodDec methodDec = method.getAnnotation(LZMethodDec.class);
                    if (methodDec == null || methodDec.value() == null) {
                        continue;
                    }

                    if (!Modifier.isStatic(method.getModifiers()) || !Modifier.isPublic(method.getModifiers())) {
                        LLog.info("Lizard", "fun class:%s must be public static", className.getSimpleName());
                        continue;
                    }

                    Class[] classes = method.getParameterTypes();
                    if (classes == null || classes.length != 2) {
                        LLog.info("Lizard", "fun class:%s must has 2 parameters", className.getSimpleName());
                        continue;
                    }

                    if (ArrayUtils2.get(classes, 0, null) != List.class ||
                            ArrayUtils2.get(classes, 1, null) != LZNodeContext.class) {
                        LLog.info("Lizard", "fun class:%s 1st parameter must be List and  2ed parameter must " +
                                              "be LZNodeContext", className.getSimpleName());
                        continue;
                    }

                    method.setAccessible(true);
                    MapUtils.put(methods, methodDec.value(), method);
                }
                // The table is cached only after a full scan. If an exception cuts the scan short,
                // the partly filled map is returned but not cached, so the next call scans again.
                MapUtils.put(sClsMethodCache, className, methods);
            } catch (Exception e) {
                LLog.info("Lizard", "fun class is invalid exception:%s", e);
            }

            return methods;
        }
    }

    /**
     * Merges the per-class tables in list order. On a name clash, the later class's method
     * replaces the earlier one.
     */
    public static Map<String, Method> methodsWithClassNames(List<Class<? extends BaseLZFunction>> classNames) {
        if (classNames == null) {
            return null;
        }

        Map<String, Method> methodMap = new HashMap<>();
        for (Class<? extends BaseLZFunction> clsName : classNames) {
            Map<String, Method> methods = methodsWithClassName(clsName);
            if (methods != null) {
                MapUtils.putAll(methodMap, methods);
            }
        }

        return methodMap;
    }

    /**
     * Same scan as methodsWithClassName, but for delegate classes, and a method only has to be
     * public, not static, so instance methods of a delegate qualify.
     */
    public static Map<String, Method> methodsWithDelegate(Class<? extends ILZNodeContextDelegate> cls) {
        if (cls == null) {
            return null;
        }

        synchronized (LZFunction.class) {

            Map<String, Method> methods = MapUtils.get(sDelegateMethodCache, cls, null);
            if (methods != null) {
                return methods;
            }

            try {
                methods = new HashMap<>();

                Method[] methodsArray = cls.getDeclaredMethods();
                for (Method method : methodsArray) {
                    LZMethodDec methodDec = method.getAnnotation(LZMethodDec.class);
                    if (methodDec == null || methodDec.value() == null) {
                        continue;
                    }

                    if (!Modifier.isPublic(method.getModifiers())) {
                        LLog.info("Lizard", "delegate fun class:%s must be public", cls.getSimpleName());
                        continue;
                    }

                    Class[] classes = method.getParameterTypes();
                    if (classes == null || classes.length != 2) {
                        LLog.info("Lizard", "fun class:%s must has 2 parameters", cls.getSimpleName());
                        continue;
                    }

                    if (ArrayUtils2.get(classes, 0, null) != List.class ||
                        ArrayUtils2.get(classes, 1, null) != LZNodeContext.class) {
                        LLog.info("Lizard", "fun class:%s 1st parameter must be List and  2ed parameter must " +
                                              "be LZNodeContext", cls.getSimpleName());
                        continue;
                    }

                    method.setAccessible(true);
                    MapUtils.put(methods, methodDec.value(), method);
                }
                MapUtils.put(sDelegateMethodCache, cls, methods);
            } catch (Exception e) {
                LLog.info("Lizard", "fun class is invalid exception:%s", e);
            }

            return methods;
        }
    }
}
