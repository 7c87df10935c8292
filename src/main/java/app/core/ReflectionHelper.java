/*
 * Reads private fields and calls static methods through reflection, and uses both to tell whether
 * an activity with a given name is held by the current process. Failures are printed and turned
 * into a null or false result instead of being thrown.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class ReflectionHelper {

    /**
     * Looks only at fields declared on the target's own runtime class, so an inherited field is
     * not found and null is returned; a null target throws from getClass.
     */
    public static Object getFieldValue(Object target, String fieldName) {
        try {
            Field field = target.getClass().getDeclaredField(fieldName);
            if (field != null) {
                field.setAccessible(true);
                return field.get(target);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls a public no-argument static method by class and method name and returns its result, or
     * null if the class or method is missing or the call fails.
     */
    public static Object invokeStaticMethod(String className, String methodName) {
        try {
            Class<?> clazz = Class.forName(className);
            // getMethod finds public methods only, including inherited ones.
            Method method = clazz.getMethod(methodName);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(null);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isActivityShowing(String activityName) {
        boolean isShowing = false;
        try {
            // A null result here makes the next getFieldValue throw, which the Throwable catch
            // turns into false.
            Object currentActivityThread = invokeStaticMethod("android.app.ActivityThread", "currentActivityThread");
            Object activities = getFieldValue(currentActivityThread, "mActivities");
            if (activities instanceof Map) {
                Map activityMap = (Map) activities;
                if (activityMap.size() > 0) {
                    boolean exist = false;
                    for (Iterator iterator = MapUtils.entrySet(activityMap).iterator(); iterator.hasNext(); ) {
                        Object value = ((Map.Entry) iterator.next()).getValue();
                        // Matching is by substring, so "Main" also matches any record whose text
                        // includes, e.g., "MainActivity" or "DomainView".
                        String name = value.toString();
                        if (!TextUtils.isEmpty(name)
                                && name.contains(activityName)) {
                            exist = true;

                        } else {
                            // The record's own text did not match, so the Activity held in its
                            // activity field is checked instead.
                            Object activityObj = getFieldValue(value, "activity");
                            if (activityObj != null
                                    && activityObj instanceof Activity) {
                                String windowName = activityObj.toString();
                                if (!TextUtils.isEmpty(windowName)
                                        && windowName.contains(activityName)) {
                                    exist = true;
                                }
                            }

                        }
                    }
                    // The loop keeps going after a match; the result reflects presence of any
                    // matching record, with no check that its window is visible.
                    if (exist) {
                        isShowing = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isShowing;
    }
}
