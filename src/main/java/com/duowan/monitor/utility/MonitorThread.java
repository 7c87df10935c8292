package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitor SDK's one worker thread: collecting and reporting run here, off the callers' threads.
 */
public final class MonitorThread {
    private static Handler handler;

    private MonitorThread() {
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("MonitorThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void execute(Runnable runnable) {
        handler().post(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }
}
