package app.core;

import java.util.Map;

/**
 * Reads the values of a js call's parameter map; a parameter that is no map, or a key that is
 * absent, reads as null (false for booleans).
 */
public class ParamUtils {

    public static String getString(Object param, String key) {
        if (!(param instanceof Map)) {
            return null;
        }
        Object value = ((Map<?, ?>) param).get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static boolean getBoolean(Object param, String key) {
        if (!(param instanceof Map)) {
            return false;
        }
        Object value = ((Map<?, ?>) param).get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }
}
