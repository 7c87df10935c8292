package app.core;

import com.duowan.live.upgrade.multithreaddownload.CallBack;

import java.util.HashMap;

// Shared download callbacks, keyed by string
public class DownloadCallbackRegistry {
    /**
     * This is a static, unsynchronized map shared across the process. Entries stay until removed.
     */
    public static HashMap<String, CallBack> callbacks = new HashMap<String, CallBack>();
}
