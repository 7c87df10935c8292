package com.dallevex.mtp.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反射小工具：on(类或对象) 后读写字段、调用方法，结果再包成 Reflect 以便链式调用
 */
public class Reflect {

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }

        public ReflectException(String msg) {
            super(msg);
        }
    }

    public final Class<?> type;
    public final Object object;
    public final boolean isClass;

    public Reflect(Class<?> type, Object object, boolean isClass) {
        this.type = type;
        this.object = object;
        this.isClass = isClass;
    }

    public static Reflect on(String className) {
        try {
            return on(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public static Reflect on(Class<?> clazz) {
        return new Reflect(clazz, clazz, true);
    }

    public static Reflect on(Object object) {
        return new Reflect(object == null ? Object.class : object.getClass(), object, false);
    }

    public static Reflect on(Class<?> type, Object object) {
        return new Reflect(type, object, false);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        try {
            return (T) field(name).get(isClass ? null : object);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect set(String name, Object value) {
        try {
            field(name).set(isClass ? null : object, value);
            return this;
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect call(String name, Object... args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        return on(method.invoke(isClass ? null : object, args));
                    } catch (Exception e) {
                        throw new ReflectException(e);
                    }
                }
            }
        }
        throw new ReflectException("no method " + name + " in " + type);
    }

    /**
     * 用无参构造函数创建实例，fill 为 true 时再把为 null 的字段填上默认值
     */
    public Reflect createAuto(boolean fill) {
        try {
            Reflect created = on(type, type.newInstance());
            return fill ? created.fillNull() : created;
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /**
     * 用参数匹配的构造函数创建实例
     */
    public Reflect create(Object... args) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (matches(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return on(type, constructor.newInstance(args));
                } catch (Exception e) {
                    throw new ReflectException(e);
                }
            }
        }
        throw new ReflectException("no constructor in " + type);
    }

    /**
     * 把为 null 的实例字段填上默认值：字符串为 ""，集合为空，数组长度为 0，其余类型用无参构造函数
     */
    public Reflect fillNull() {
        if (object == null) {
            return this;
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(object) == null) {
                        Object value = defaultValue(field.getType());
                        if (value != null) {
                            field.set(object, value);
                        }
                    }
                } catch (Exception e) {
                    // 没有可用的默认值时保持 null
                }
            }
        }
        return this;
    }

    public static Object defaultValue(Class<?> cls) throws ReflectiveOperationException {
        if (cls == String.class) {
            return "";
        }
        if (cls.isArray()) {
            return Array.newInstance(cls.getComponentType(), 0);
        }
        if (cls.isAssignableFrom(ArrayList.class) || cls == List.class) {
            return new ArrayList<>();
        }
        if (cls.isAssignableFrom(HashMap.class) || cls == Map.class) {
            return new HashMap<>();
        }
        if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers()) || Number.class.isAssignableFrom(cls) || cls == Boolean.class) {
            return null;
        }
        return cls.newInstance();
    }

    public Field field(String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // 继续找父类
            }
        }
        throw new ReflectException("no field " + name + " in " + type);
    }

    public static boolean matches(Class<?>[] types, Object[] args) {
        int n = args == null ? 0 : args.length;
        if (types.length != n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    public static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        }
        return Character.class;
    }
}
