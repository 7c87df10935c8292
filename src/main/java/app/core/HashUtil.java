package app.core;

/**
 * Small int keys derived from strings (for example a notification id per download url).
 */
public class HashUtil {

    public static int computeHash(String value) {
        return value == null ? 0 : value.hashCode();
    }
}
