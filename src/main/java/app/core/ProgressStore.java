/*
 * Keeps per-resource progress state in a static map of at most 20 entries and computes a delta for
 * each new progress report. updateState and removeCache both lock on entries. updateState calls
 * removeCache while already holding that lock, which Java's reentrant monitors allow.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProgressStore {
    // newest data will be placed at the end of LinkedHashMap
    public static final LinkedHashMap<String, ProgressReporter> entries = new LinkedHashMap<>();

    /**
     * Synchronized on entries, like updateState.
     */
    public static void removeCache(String key) {
        synchronized (entries) {
            entries.remove(key);
        }
    }

    public static int updateState(String resourceId, int progress, long position) {
        synchronized (entries) {
            // drop the oldest entry once the cache is full
            if (entries.size() >= 20) {
                deleteFirst(entries.entrySet().iterator());
            }
            if (progress < 25) {
                // make sure when returning a progress, this progress should call the cache
                ProgressReporter reporter = entries.get(resourceId);
                if (reporter == null) {
                    entries.put(resourceId,new ProgressReporter());
                } else {
                    reporter.setCurState(0).setCurPosition(position);
                }
                // Progress below 25 only records or resets the state and returns -1 without
                // computing a delta.
                return -1;
            }
            ProgressReporter reporter = entries.get(resourceId);
            if (reporter == null) {
                reporter = new ProgressReporter();
                entries.put(resourceId,reporter);
            }
            // A progress lower than the stored state, such as 40 after 80, resets the state to 0
            // before the delta is computed.
            if (reporter.getCurState() > progress) {
                reporter.setCurState(0);
            }
            int delta = reporter.updateProgress(progress,position);
            reporter.setCurPosition(position);
            if (ProgressReporter.shouldRemoveCache(progress)) removeCache(resourceId);
            return delta;
        }
    }

    public static void deleteFirst(Iterator<Map.Entry<String,ProgressReporter>> entries) {
        if (entries == null) return;
        boolean isOk = false;
        while(entries.hasNext()) {
            if (isOk) return;
            entries.next();
            entries.remove();
            isOk = true;
        }
    }

}
