package app.core;

import android.util.SparseArray;

/**
 * Times the steps of a live start: markStart and markEnd take a step id and an elapsed-realtime
 * moment (step 0 is the begin-live request).
 */
public class LiveReporter {
    private static final LiveReporter INSTANCE = new LiveReporter();

    private final SparseArray<Long> startTimes = new SparseArray<>();
    private final SparseArray<Long> durations = new SparseArray<>();

    public static LiveReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void markStart(int step, long elapsedRealtime) {
        startTimes.put(step, elapsedRealtime);
        durations.remove(step);
    }

    public synchronized void markEnd(int step, long elapsedRealtime) {
        Long start = startTimes.get(step);
        if (start != null) {
            durations.put(step, elapsedRealtime - start);
            startTimes.remove(step);
        }
    }
}
