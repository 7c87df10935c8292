package app.core;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts between Java arrays and JSON arrays.
 */
public final class ArrayConverter implements JsonConverter2, TypeDeserializer {

    /**
     * Every element is passed through ValueConverter2.toJsonValue; a value that is not an Object[]
     * (e.g. int[]) fails the cast with ClassCastException.
     */
    @Override
    public final Object toList(Object value) {
        Object[] array = (Object[]) value;
        List<Object> list = new ArrayList<>();
        for (Object o : array){
            Object data = ValueConverter2.toJsonValue(o);
            list.add(data);
        }
        return list;
    }

    @Override
    public final boolean canConvert(Class<?> type) {
        return type.isArray();
    }

    @Override
    public final Object convert(Object value, Type type) {

        // Only that exact JSON array class is accepted; subclasses and other inputs yield null
        // rather than an exception.
        if(!value.getClass().equals(org.json.alipay.a.class)){
            return null;
        }

        org.json.alipay.a json = (org.json.alipay.a) value;

        if (type instanceof GenericArrayType) {
            // if we want to deserialize the value to a generic array, such as Map<Boolean, Integer>[],
            // we can only know its real class is Map[], but not its generic type.
            throw new IllegalArgumentException("Does not support generic array!");
        }
        // now the type is just a Class 'int[]', 'double[]', etc...
        Class<?> elementType = ((Class<?>) type).getComponentType();

        // The array is sized from the JSON length, so an empty JSON array gives a zero-length
        // array of the component type.
        int l = json.a();
        Object array = Array.newInstance(elementType, l);
        for (int i = 0; i < l; i++) {
            Object temp = json.a(i);
            Object ele = ValueParser.parse(temp, elementType);
            Array.set(array, i, ele);

        }
        return array;
    }
}
