/*
 * Holds a weak reference tagged with a key, a description and the uptime when monitoring began. It
 * is registered with a queue, so the reference is enqueued once its referent is collected. Callers
 * later mark it as a leak and record a retain time.
 */
package com.draviria.kapm.hprof;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class KeyedWeakReference<T> extends WeakReference<T> {
    /**
     * Static, so one value is shared by every reference.
     */
    public static long heapDumpUptimeMillis;

    public String                key;
    public String                description;
    public long                  monitorUptimeMillis;
    /**
     * Starts false; setLeak only sets it true and never clears it.
     */
    public boolean               isLeak          = false;
    public long                  retainTime;

    public KeyedWeakReference(T referent, String key, String description, long monitorUptimeMillis, ReferenceQueue<T> referenceQueue) {
        super(referent, referenceQueue);
        this.key = key;
        this.description = description;
        this.monitorUptimeMillis = monitorUptimeMillis;
    }

    public static void setHeapDumpUptimeMillis(long heapDumpUptimeMillis) {
        KeyedWeakReference.heapDumpUptimeMillis = heapDumpUptimeMillis;
    }

    public String getKey() {
        return key;
    }

    public long getMonitorUptimeMillis() {
        return monitorUptimeMillis;
    }

    public boolean isLeak() {
        return isLeak;
    }

    public void setLeak() {
        this.isLeak = true;
    }

    public void setRetainTime(long retainTime) {
        this.retainTime = retainTime;
    }
}
