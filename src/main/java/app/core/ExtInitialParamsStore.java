/*
 * Holds an initial-parameter map for each extension, keyed by extension UUID, in one lazily
 * created process-wide instance. Every read and write locks the map itself, and a null key is
 * ignored: get returns null, while set and remove do nothing.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ExtInitialParamsStore {
    private final Map<String, Map<String, String>> paramsByExt = new HashMap<>();
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ExtInitialParamsStore instance = null;

    public static ExtInitialParamsStore getInstance() {
        if (instance == null) {
            synchronized (ExtInitialParamsStore.class) {
                if (instance == null) {
                    instance = new ExtInitialParamsStore();
                }
            }
        }
        return instance;
    }

    private ExtInitialParamsStore() {
    }
    public void removeExtInitialParams(String extUuid) {
        synchronized (paramsByExt) {
            if (extUuid != null)
                MapUtils.remove(paramsByExt, extUuid);
        }
    }

    public Map<String, String> getExtInitialParams(String extUuid) {
        synchronized (paramsByExt) {
            return extUuid != null ? MapUtils.getOrNull(paramsByExt, extUuid) : null;
        }
    }

    public void setExtInitialParams(String extUuid, Map<String, String> params) {
        synchronized (paramsByExt) {
            // Null params are not stored, so passing null does not clear an existing entry;
            // removeExtInitialParams does that.
            if (extUuid != null && params != null)
                MapUtils.put(paramsByExt, extUuid, params);
        }
    }
}
