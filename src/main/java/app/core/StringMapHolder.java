/*
 * Holds a mutable String-to-String map, created empty for each instance.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class StringMapHolder {
    public Map<String, String> headers = new HashMap<>();
}
