/*
 * Static string-key lookup; lookup returns null for any key.
 */
package app.core;

import java.util.HashMap;

public class PropertyResolver {
    private static final HashMap<String, Object> ENGINE_CONFIG = new HashMap<String, Object>();

    public static Object lookup(String k) {
        return null;
    }

}
