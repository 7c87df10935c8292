package app.core;

import java.lang.reflect.Type;

/**
 * JSON:
 *   JSON object <-> JSON String
 */
public interface JsonConverter {
    String toJsonString(Object object);
    <T> T parseObject(String jsonStr, Type type);
}
