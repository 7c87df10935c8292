/*
 * Keeps one DownloadQueueManager per GlobalKey in a static map and creates it on the first lookup.
 * storeLock makes the check-and-insert atomic, so concurrent callers of get for the same key
 * receive the same instance.
 */
package app.core;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;

public class GlobalStore {
    public static final HashMap<GlobalKey<?>, DownloadQueueManager> storeMap = new HashMap<>();
    public static final Object storeLock = new Object();

    public static DownloadQueueManager get(GlobalKey<?> key) {
        synchronized (storeLock) {
            DownloadQueueManager manager = storeMap.get(key);
            if (manager == null) {
                manager = new DownloadQueueManager();
                storeMap.put(key, manager);
            }
            return manager;
        }
    }
}
