package app.core;

import java.util.Map;

/**
 * Reads values out of the maps that web pages and JS bridges hand over; data that is not a map,
 * or a missing key, gives "" or false.
 */
public class JsonMapUtils {
    public static String parseString(Object data, String key) {
        Object value = data instanceof Map ? ((Map<?, ?>) data).get(key) : null;
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean parseBoolean(Object data, String key) {
        Object value = data instanceof Map ? ((Map<?, ?>) data).get(key) : null;
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
