/*
 * Keeps one process-wide set of string keys shared by all callers, with adding, lookup and removal
 * delegated to SafeSetOps.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public class StringRegistry {
    public static final Set<String> registry = new HashSet<>();

    public static void addKey(String key) {
        SafeSetOps.add(registry, key);
    }

    public static boolean hasKey(String key) {
        return SafeSetOps.contains(registry, key, false);
    }

    public static void removeKey(String key) {
        SafeSetOps.remove(registry, key);
    }
}
