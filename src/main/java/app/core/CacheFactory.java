/*
 * Returns one CacheStorage per GlobalKey, creating a SandboxCacheManager the first time a key is
 * asked for and reusing it after that.
 */
package app.core;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;

public class CacheFactory {

    public static final HashMap<GlobalKey<?>, CacheStorage> instances = new HashMap<>();
    public static final Object lock = new Object();

    public static CacheStorage get(GlobalKey<?> key) {
        CacheStorage storage;
        // The lookup and the insert share one lock, so two threads asking for a new key cannot
        // each create a storage.
        synchronized (lock) {
            storage = instances.get(key);
            if (storage == null) {
                storage = new SandboxCacheManager(key);
                instances.put(key, storage);
            }
        }
        return storage;
    }

}
