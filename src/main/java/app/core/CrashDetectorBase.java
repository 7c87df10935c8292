package app.core;

import android.content.Context;

public abstract class CrashDetectorBase {
    public static SuddenlyStartCrashDetector instance;

    /**
     * Creation is locked, so only one detector is ever created. Only the first caller's context is
     * used.
     */
    public static CrashDetectorBase getInstance(Context context) {
        synchronized (CrashDetectorBase.class) {
            if (instance == null) {
                instance = new SuddenlyStartCrashDetector(context);
            }
        }
        return instance;
    }

    public volatile boolean started = false;

    public boolean isStarted() {
        return started;
    }

    /**
     * Counts this start now and marks it done after delayTime, so a process that dies sooner
     * leaves the start counted as abnormal.
     */
    public void start(long delayTime) {
        started = true;
        onProcessStarting();
        onProcessStartDoneDelay(delayTime);
    }

    public abstract void onProcessStarting();

    public abstract void onProcessStartDoneDelay(long delayTime);

    public abstract boolean isCrashLoop();
}
