/*
 * Converts enum values to their constant name and back, and accepts only enum types.
 */
package app.core;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements JsonConverter2, TypeDeserializer {
    @Override
    public final Object serialize(Object value) {
        return ((Enum) value).name();
    }

    @Override
    public final Object convert(Object obj, Type type) {
        // Throws IllegalArgumentException when the text matches no constant of the target enum.
        return Enum.valueOf((Class) type, obj.toString());
    }

    @Override
    public final boolean canConvert(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }
}
