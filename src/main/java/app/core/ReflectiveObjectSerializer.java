/*
 * Converts objects to a map of field names to JSON-ready values and builds objects back from an
 * org.json.alipay.b instance, both through reflection. Each direction walks the class and then its
 * superclasses, stopping at Object. canConvert accepts every class, and any reflection failure is
 * rethrown unchecked through sneakyThrow.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

/**
 * 通过反射在对象与字段映射之间转换，字段名按照字母顺序排列
 *
 */
final public class ReflectiveObjectSerializer implements JsonConverter2, TypeDeserializer {

    @Override
    public Object serialize(Object obj) {
        try {
            // TreeMap keeps the keys sorted by name. The subclass is visited before its
            // superclass, so a superclass field with the same name overwrites the subclass value.
            Map<String, Object> objectMap = new TreeMap<>();
            Class clazz = obj.getClass();
            do {
                Field[] fields = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) {
                    break;
                }
                if (fields!=null && fields.length>0){
                    for (Field field : fields) {
                        Object value = null;
                        if (field!=null && obj!=null
                                && !"this$0".equals(field.getName())) {
                            boolean isAccessible = field.isAccessible();
                            field.setAccessible(true);
                            Object fieldV = field.get(obj);
                            if (fieldV!=null) {
                                field.setAccessible(isAccessible);
                                value = ValueConverter2.toJsonValue(fieldV);
                            }
                        }

                        // Null fields and null conversions are omitted. getDeclaredFields also
                        // returns static fields, so those are included too.
                        if (value != null) {
                            objectMap.put(field.getName(), value);
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            } while (true);

            return objectMap;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object convert(final Object json, final Type type) {
        Object result = null;
        // Only that exact class is accepted, not a subclass; any other input returns null.
        if (!json.getClass().equals(org.json.alipay.b.class)) {
            return result;
        }

        final org.json.alipay.b jsonObj = (org.json.alipay.b) json;
        // type must be a plain Class with a no-argument constructor that newInstance can call.
        final Class clazz = (Class) type;
        try {
            result = clazz.newInstance();
            Class tempClazz = clazz;
            do {
                if (tempClazz.equals(Object.class)) {
                    return result;
                }
                Field[] fields = tempClazz.getDeclaredFields();
                if (fields!=null && fields.length>0){
                    for (Field field : fields) {
                        final String fieldName = field.getName();
                        final Type fieldType = field.getGenericType();

                        if (jsonObj.b(fieldName)) {
                            field.setAccessible(true);
                            // setAccessible(true) lets private fields be written. The generic
                            // type, not the raw class, is handed to ValueParser.
                            field.set(result, ValueParser.parse(jsonObj.a(fieldName), fieldType));
                        }
                    }
                }
                tempClazz = tempClazz.getSuperclass();
            } while (true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean canConvert(final Class<?> aClass) {
        return true;
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception, checked or not,
        // propagates unchanged and the method never returns. The RuntimeException return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
