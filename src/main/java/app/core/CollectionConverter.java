/*
 * Converts between Java collections and JSON arrays. toJson maps each element through
 * ValueConverter2. deserialize accepts only an org.json.alipay.a array, builds an empty collection
 * for the declared type via createCollection, and fills it by parsing each element with
 * ValueParser against the first generic argument.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionConverter implements JsonConverter2, TypeDeserializer {
    /**
     * The tests run in a fixed order, so the declared type gets the first concrete class it can
     * hold: Collection or Set gets a HashSet, SortedSet a TreeSet and List an ArrayList.
     * AbstractCollection is checked first because it is also assignable from HashSet and would
     * otherwise get a HashSet.
     */
    public static Collection<Object> createCollection(Class<?> rawCls, Type type) {
        Collection tmpCollection;
        if (rawCls == AbstractCollection.class) {
            tmpCollection = new ArrayList();
        } else if (rawCls.isAssignableFrom(HashSet.class)) {
            tmpCollection = new HashSet();
        } else if (rawCls.isAssignableFrom(LinkedHashSet.class)) {
            tmpCollection = new LinkedHashSet();
        } else if (rawCls.isAssignableFrom(TreeSet.class)) {
            tmpCollection = new TreeSet();
        } else if (rawCls.isAssignableFrom(ArrayList.class)) {
            tmpCollection = new ArrayList();
        } else if (rawCls.isAssignableFrom(EnumSet.class)) {
            // EnumSet needs its element class, which is taken from the first type argument.
            Type elementType;
            if (type instanceof ParameterizedType) {
                elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                elementType = Object.class;
            }
            tmpCollection = EnumSet.noneOf((Class) elementType);
        } else {
            // Any other type must be a concrete class with an accessible no-argument constructor;
            // any failure surfaces as IllegalArgumentException.
            try {
                tmpCollection = (Collection) rawCls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + rawCls.getName());
            }
        }
        return tmpCollection;
    }

    @Override // app.core.JsonConverter2
    public final Object toJson(Object value) {
        List<Object> jsonArray = new ArrayList<>();
        for (Object item : (Iterable) value) {
            jsonArray.add(ValueConverter2.toJsonValue(item));
        }
        return jsonArray;
    }

    @Override // app.core.TypeDeserializer
    public final boolean canDeserialize(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public final Object deserialize(Object t, Type type) {
        Type componentType;
        // Only that exact class is accepted; subclasses and any other input yield null rather than
        // an error.
        if (!t.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }
        org.json.alipay.a arr = (org.json.alipay.a) t;
        Collection<Object> result = createCollection(TypeUtils.getRawClass(type), type);
        // A raw collection type such as plain List has no element type and is rejected with
        // IllegalArgumentException.
        if (type instanceof ParameterizedType) {
            componentType = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        int size = arr.a();
        for (int i = 0; i < size; i++) {
            result.add(ValueParser.parse(arr.a(i), componentType));
        }
        return result;
    }
}
