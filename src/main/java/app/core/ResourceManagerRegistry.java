/*
 * Keeps one ResourceManager per GlobalKey and creates it on first request. get holds the shared
 * lock around both lookup and insert, so concurrent callers asking for the same key receive the
 * same instance.
 */
package app.core;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;
import java.util.Map;

public class ResourceManagerRegistry {
    public static final Map<GlobalKey<?>, ResourceManager> managers = new HashMap<GlobalKey<?>, ResourceManager>();
    public static final Object lock = new Object();

    public static ResourceManager get(GlobalKey<?> key) {
        synchronized (lock) {
            ResourceManager manager = managers.get(key);
            if (manager == null) {
                manager = new ResourceManager(key);
                managers.put(key, manager);
            }
            return manager;
        }
    }
}
