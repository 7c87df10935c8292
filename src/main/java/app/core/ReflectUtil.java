/*
 * Collects the declared fields of a class and its superclasses by walking getSuperclass until it
 * reaches a stop class. The stop class's fields and those above it are left out. The one-argument
 * form stops at Object.
 */
package app.core;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射工具类
 *
 */
public class ReflectUtil {

    /**
     * 获取类中的字段（包括基类中的字段）
     *
     * @param clazz 字段所在类
     * @return 返回字段列表
     */
    public static List<Field> getDeclaredFields(Class<?> clazz) {
        return getDeclaredFields(clazz, Object.class);
    }

    /**
     * 获取类中的字段（包括基类中的字段）
     *
     * @param clazz     字段所在类
     * @param stopClass 停止向上查找的类（不包含其字段）
     * @return 返回字段列表
     */
    public static List<Field> getDeclaredFields(Class<?> clazz, Class<?> stopClass) {
        List<Field> fields = new ArrayList<Field>();
        // Subclass fields come first. If clazz equals stopClass the list is empty, and stopClass
        // must be in clazz's superclass chain, or getSuperclass eventually yields null and the
        // loop throws.
        while (clazz != stopClass) {
            Field[] currentFields = clazz.getDeclaredFields();
            if (currentFields != null) {
                fields.addAll(Arrays.asList(currentFields));
            }
            clazz = clazz.getSuperclass();
        }
        return fields;
    }

}
