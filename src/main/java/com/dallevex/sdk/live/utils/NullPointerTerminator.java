/*
 * Fills null reference fields of an object graph with default values through reflection. terminate
 * starts realTerminate, which walks each user-type object's declared fields. A null field gets a
 * value from getInitValueForType: an empty array, an empty container from newContainer, zero, an
 * empty string, or an object from newInstanceForClass. That value is walked before it is assigned.
 * Non-null collections, arrays and user objects are descended into, and an identity visited set
 * plus a set of types under construction stop cycles.
 */
package com.dallevex.sdk.live.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 通过反射为对象中为空的非静态、非 final 字段递归填充初始值
 */
public class NullPointerTerminator {
    /**
     * These are public and non-final, so changing one changes the value every later fill uses.
     */
    public static int DEFAULT_INT = 0;
    public static float DEFAULT_FLOAT = 0.0f;
    public static boolean DEFAULT_BOOLEAN = false;
    public static short DEFAULT_SHORT = 0;
    public static byte DEFAULT_BYTE = 0;
    public static long DEFAULT_LONG = 0L;
    public static double DEFAULT_DOUBLE = 0.0d;

    /**
     * Branches are tested in order, and Byte and Short are matched before the userType test, which
     * does not exclude them. Example: a field declared List<String> gets an empty ArrayList, an
     * int[] gets a zero-length int array, and an Integer gets a boxed 0. ignoreException is only
     * passed on to constructor building.
     */
    public static <T> T getInitValueForType(Class<? extends T> clsT, boolean ignoreException) throws Exception {
        Object instance = null;
        if (clsT.isArray()) {
            Class<?> componentType = clsT.getComponentType();
            if (componentType != null) {
                instance = Array.newInstance(componentType, 0);
            }
        } else if (Collection.class.isAssignableFrom(clsT)) {
            instance = newContainer(clsT, ArrayList.class, HashSet.class, TreeSet.class, ArrayDeque.class);
        } else if (clsT.equals(Byte.class) || clsT.equals(byte.class)) {
            instance = DEFAULT_BYTE;
        } else if (Map.class.isAssignableFrom(clsT)) {
            instance = newContainer(clsT, HashMap.class, TreeMap.class, ConcurrentHashMap.class, ConcurrentSkipListMap.class);
        } else if (clsT.equals(Short.class) || clsT.equals(short.class)) {
            instance = DEFAULT_SHORT;
        } else if (clsT.equals(Integer.class) || clsT.equals(int.class)) {
            instance = DEFAULT_INT;
        } else if (clsT.equals(Long.class) || clsT.equals(long.class)) {
            instance = DEFAULT_LONG;
        } else if (clsT.equals(Boolean.class) || clsT.equals(boolean.class)) {
            instance = DEFAULT_BOOLEAN;
        } else if (clsT.equals(Double.class) || clsT.equals(double.class)) {
            instance = DEFAULT_DOUBLE;
        } else if (clsT.equals(Float.class) || clsT.equals(float.class)) {
            instance = DEFAULT_FLOAT;
        } else if (clsT.equals(String.class)) {
            instance = "";
        } else if (userType(clsT)) {
            //自定义类型也需要处理
            instance = newInstanceForClass(clsT, ignoreException);
        }

        return (T) instance;
    }

    /**
     * Returns the first candidate the requested type can hold, so order matters: List gives
     * ArrayList, Set gives HashSet, SortedSet skips HashSet for TreeSet, Queue gives ArrayDeque,
     * SortedMap gives TreeMap and ConcurrentMap gives ConcurrentHashMap. With no match it calls
     * the type's own no-argument constructor, which throws if the type is abstract or has none.
     */
    private static Object newContainer(Class<?> clsT, Class<?>... candidates) throws Exception {
        for (Class<?> candidate : candidates) {
            if (clsT.isAssignableFrom(candidate)) {
                return candidate.getDeclaredConstructor().newInstance();
            }
        }
        Constructor<?> constructor = clsT.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * 使用第一个声明的构造函数创建实例，参数填入各自类型的初始值
     */
    @SuppressWarnings("unchecked")
    public static <T> Object newInstanceForClass(Class<? extends T> clsT, boolean ignoreException) throws Exception {
        // Reflection does not guarantee constructor order, so for a type with several
        // constructors, such as InnerType, the one used is not fixed. Each argument is built
        // recursively, and with ignoreException true a failed argument is left null.
        Constructor<?> constructor = clsT.getDeclaredConstructors()[0];
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        Object[] parameters = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            Class cls = parameterTypes[i];
            try {
                Object initValueForType = getInitValueForType(cls, ignoreException);
                parameters[i] = initValueForType;
            } catch (Exception e) {
                if (!ignoreException) {
                    throw e;
                }
            }
        }
        constructor.setAccessible(true);
        return constructor.newInstance(parameters);
    }

    /**
     * 递归遍历对象的字段，为空的字段赋初始值
     */
    public static void realTerminate(Object t) throws Exception {
        // visited compares by identity, so two equal but distinct objects are both walked, while a
        // shared or cyclic reference is walked only once.
        realTerminate(t, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()), new HashSet<Class<?>>());
    }

    private static void realTerminate(Object t, Set<Object> visited, Set<Class<?>> building) throws Exception {
        Class<?> cls = t.getClass();
        // Plain Object instances and non-user types such as strings, boxed numbers, arrays,
        // collections and maps are not walked.
        if (cls.equals(Object.class)) return;
        if (!userType(cls)) {
            return;
        }
        if (!visited.add(t)) {
            return;
        }

        Field[] declaredFields = t.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            Class<?> fieldType = field.getType();
            if (fieldType == null) continue;
            if (fieldType.isPrimitive()) continue;

            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers)) {//静态属性
                continue;
            }
            if (Modifier.isFinal(modifiers)) {//final 类型不设置
                continue;
            }

            //设置属性的可访问值
            field.setAccessible(true);
            Object o = field.get(t);
            if (o == null) {
                // The fresh value is walked before it is assigned, so nested nulls are filled
                // first. A null field whose type is already being built further up is left null.
                if (building.contains(fieldType)) {
                    // Example: for a class Node with a null field next of type Node, a new Node is
                    // built and Node is added to building; walking that new Node finds its own
                    // next null, sees Node in building and skips it, so the chain stops after one
                    // level.
                    continue;
                }
                Object initValueForType = getInitValueForType(fieldType, false);
                building.add(fieldType);
                realTerminate(initValueForType, visited, building);
                // Removed after the walk so that sibling fields of the same type are still filled:
                // t3, t2 and t5 in UserType each get an InnerType after t1.
                building.remove(fieldType);

                field.set(t, initValueForType);//为空的字段赋初始值

            } else {
                // Branches go by the declared field type; maps match none of them, so their
                // entries are not walked, and null elements inside collections or arrays are
                // skipped, not replaced.
                if (Collection.class.isAssignableFrom(field.getType())) {
                    Collection value = (Collection) o;
                    for (Object o1 : value) {
                        if (o1 != null) {
                            realTerminate(o1, visited, building);
                        }
                    }

                } else if (field.getType().isArray()) {
                    int length = Array.getLength(o);
                    for (int i = 0; i < length; i++) {
                        Object o1 = Array.get(o, i);
                        if (o1 != null) {
                            realTerminate(o1, visited, building);
                        }
                    }

                } else if (userType(field.getType())) {
                    realTerminate(o, visited, building);
                }
            }
        }


    }

    /**
     * A null t is replaced by a newly built clsT, so callers must use the returned reference, not
     * their original variable.
     */
    public static <T> T terminate(T t, Class<? extends T> clsT) throws Exception {
        if (t == null) {
            t = (T) getInitValueForType(clsT, false);
        }

        realTerminate(t);
        return t;
    }

    public static <T> T terminate(T t) throws Exception {
        if (t == null) {
            return null;
        }
        realTerminate(t);
        return t;
    }

    /**
     * Anything not listed counts as a user type, including Short, Character, enums and primitive
     * classes; getInitValueForType tests Short and the primitive types before calling this.
     */
    public static boolean userType(Class clazz) {
        if (clazz == null) return false;
        return !(clazz.isArray()
                || Collection.class.isAssignableFrom(clazz)//集合类型
                || clazz.equals(Byte.class)
                || Map.class.isAssignableFrom(clazz)//Map类型
                || clazz.equals(Integer.class)
                || clazz.equals(Long.class)
                || clazz.equals(Boolean.class)
                || clazz.equals(Double.class)
                || clazz.equals(Float.class)
                || clazz.equals(String.class)
        );
    }

    /**
     * Demo: t4 is static and stays null, while t1, t3, t2 and t5 each get their own InnerType
     * built with empty-string arguments.
     */
    public static void main(String[] args) throws Exception {
        UserType userType = new UserType();
        terminate(userType, UserType.class);
        System.out.println(userType);
    }

    public static class UserType {
        public InnerType t1;
        public static InnerType t4;
        public InnerType t3;
        public InnerType t2;
        public InnerType t5;

        private UserType() {
        }

        @Override
        public String toString() {
            return "UserType{" +
                    "t1=" + t1 +
                    ", t4=" + t4 +
                    ", t3=" + t3 +
                    ", t2=" + t2 +
                    ", t5=" + t5 +
                    '}';
        }
    }

    /**
     * It has two constructors, so the result in newInstanceForClass depends on reflection order:
     * the one-argument form sets k2 to "123", and the two-argument form leaves both fields empty.
     */
    public static class InnerType {
        public String k1;
        public String k2;

        public InnerType(String k1, String k2) {
            this.k1 = k1;
            this.k2 = k2;
        }

        public InnerType(String k1) {
            this.k1 = k1;
            this.k2 = "123";
        }

        @Override
        public String toString() {
            return "InnerType{" +
                    "k1='" + k1 + '\'' +
                    ", k2='" + k2 + '\'' +
                    '}';
        }
    }
}
