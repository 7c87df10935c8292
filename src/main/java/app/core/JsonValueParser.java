/*
 * Turns a JSON string or an already parsed value into an object of a requested Type by trying an
 * ordered list of converters. parse trims the string, wraps bracketed text in org.json.alipay.a
 * and braced text in org.json.alipay.b, and passes any other text through unchanged to convert.
 * The first converter that accepts the raw class and returns non-null wins.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonValueParser {

    /**
     * Public and mutable; list order is priority, so a converter added at the end is reached only
     * after all eight earlier ones decline.
     */
    public static List<JsonConverter2> converters = new ArrayList<>();

    static {
        converters.add(new PassThroughAdapter());
        converters.add(new EnumTypeAdapter());
        converters.add(new DateTypeAdapter());
        converters.add(new ArrayConverter2());
        converters.add(new EnumConverter());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new ReflectiveObjectSerializer());
    }

    /**
     * Returns null if no converter accepts the type or all return null; the unchecked cast means a
     * wrong T fails only at the caller's assignment.
     */
    public static final <T> T convert(Object source, Type type) {
        for (JsonConverter2 c : converters) {
            if (c.canConvert(TypeUtils.getRawClass(type))) {
                Object r = c.convert(source, type);
                if (r != null) {
                    return (T) r;
                }
            }
        }
        return null;
    }

    public static final Object parse(String jsonString, Type type) {
        if (jsonString == null || jsonString.length() == 0) {
            return null;
        }
        // Trimming first lets input like " [1,2] " still match the bracket checks.
        jsonString = jsonString.trim();
        Object source = null;
        if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
            source = new org.json.alipay.a(jsonString);
        } else if (jsonString.startsWith("{") && jsonString.endsWith("}")) {
            source = new org.json.alipay.b(jsonString);
        } else {
            // Text without matching outer brackets, such as "42", goes to the converters as the
            // raw string.
            return convert(jsonString, type);
        }
        return convert(source, type);
    }
}
