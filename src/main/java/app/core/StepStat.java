package app.core;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each step (producer event id, e.g. 100 at start, 112 at the end) of one request was
 * reached, in elapsed-realtime milliseconds.
 */
public class StepStat {
    public final Map<Integer, Long> mStatMap = new ConcurrentHashMap<>();

    public void markStep(int step) {
        mStatMap.put(step, SystemClock.elapsedRealtime());
    }

    public Map<Integer, Long> getStatMap() {
        return mStatMap;
    }

    public String getStepName(int step) {
        return String.valueOf(step);
    }
}
