/*
 * A process-wide map of named boolean flags, reached through a lazily created shared instance; a
 * key that has never been set reads as false.
 */
package app.core;

import java.util.HashMap;
import java.util.Set;

public class BooleanStore {

    public HashMap<String, Boolean> flags = new HashMap<>();

    public static BooleanStore instance;

    public static BooleanStore getInstance() {
        if (instance == null) {
            instance = new BooleanStore();
        }
        return instance;
    }

    /**
     * setFlag stores only boxed primitives, so this never returns null, whether the key has been
     * set or not.
     */
    public Boolean getFlag(String key) {
        if (flags.containsKey(key)) {
            return flags.get(key);
        } else {
            return false;
        }
    }

    public void setFlag(String key, boolean flag) {
        flags.put(key, flag);
    }

    public Set<String> keySet() {
        return flags.keySet();
    }
}
