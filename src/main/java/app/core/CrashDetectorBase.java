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

    public abstract void evictOlderThan(long time);

    public abstract boolean isEnabled();
}
