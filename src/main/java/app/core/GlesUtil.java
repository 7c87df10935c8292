/*
 * Prefixes a name with GLES and an underscore: foo becomes GLES_foo.
 */
package app.core;

import java.util.Locale;

public class GlesUtil {
    public static String withGlesPrefix(String name) {
        return String.format(Locale.US, "%s_%s", "GLES", name);
    }
}
