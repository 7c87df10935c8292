/*
 * Passes values through in both directions unchanged, returning each argument as given; canConvert
 * limits it to types TypeUtils reports as simple.
 */
package app.core;

import java.lang.reflect.Type;

public final class PassThroughAdapter implements JsonConverter2, TypeDeserializer {
    @Override
    public final Object toJsonValue(Object jsonValue) {
        return jsonValue;
    }

    @Override
    public final boolean canConvert(Class<?> targetType) {
        return TypeUtils.isSimpleType(targetType);
    }

    @Override
    public final Object convert(Object javaValue, Type targetType) {
        return javaValue;
    }
}
