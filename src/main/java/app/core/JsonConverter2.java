/*
 * Converts JSON values to a requested type once canConvert accepts its class.
 */
package app.core;

import java.lang.reflect.Type;

public interface JsonConverter2 {
    boolean canConvert(Class<?> expectedType);

    Object convert(Object jsonValue, Type expectedType);
}
