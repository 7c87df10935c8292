/*
 * Removes a system property, ignoring any error, and always returns an empty string.
 */
package app.core;

public final class PropertyUtil {
    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable e) {
        }
        return "";
    }
}
