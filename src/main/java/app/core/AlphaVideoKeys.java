/*
 * Builds a cache key by joining the fixed prefix and the tag with an underscore, so tag "x" gives
 * "alphaVideo_x".
 */
package app.core;

import java.util.Locale;

public class AlphaVideoKeys {
    public static String alphaVideoKey(String tag) {
        return String.format(Locale.US, "%s_%s", "alphaVideo", tag);
    }
}
