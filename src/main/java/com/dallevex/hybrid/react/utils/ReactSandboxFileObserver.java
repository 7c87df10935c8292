/*
 * FileObserver on one fixed sandbox bundle path that watches all event types and only logs each
 * event. get() lazily creates a single shared instance with double-checked locking. As with any
 * FileObserver, no events arrive until startWatching() is called on it.
 */
package com.dallevex.hybrid.react.utils;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;

public class ReactSandboxFileObserver extends FileObserver {

    public static final String FILE_PATH = "/storage/emulated/0/Android/data/com.duowan.kiwi/files/sandbox/huya-Base_b88c7383ef774c156ea484ef4207b031.bundle";

    public ReactSandboxFileObserver(String path) {
        super(path, FileObserver.ALL_EVENTS);
    }

    public static ReactSandboxFileObserver sReactSandboxFileObserver;

    /**
     * Only constructs the observer and does not start watching, so callers decide when to start
     * and stop.
     */
    public static ReactSandboxFileObserver get() {
        if (sReactSandboxFileObserver == null) {
            synchronized (ReactSandboxFileObserver.class) {
                if (sReactSandboxFileObserver == null) {
                    sReactSandboxFileObserver = new ReactSandboxFileObserver(FILE_PATH);
                }
            }
        }
        return sReactSandboxFileObserver;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // Logs the raw event bit mask, for example FileObserver.OPEN, together with the path
        // relative to the watched file.
        ReactLog.info("VIPER", "[ReactSandboxFileObserver] %d - %s", event, path);
    }
}
