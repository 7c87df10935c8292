/*
 * Keeps a rolling window of at most ten stack traces of one thread, each stored as text under the
 * wall-clock millisecond at which it was taken. Each call to sample records one trace and evicts
 * the oldest once ten are held. With the 1000 ms interval passed to the base class, the window
 * covers about the last ten samples. getThreadStackEntries returns the traces inside a time range,
 * prefixed with their formatted time. Both methods lock the same map.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 线程堆栈采样
 * Samples the stack of a thread with a given interval between samples.
 */
public class ThreadStackSampler extends PeriodicCollector {
    public Thread mThread;
    /**
     * Insertion order makes the first key the oldest sample, which is the one the eviction in
     * sample removes.
     */
    public final LinkedHashMap<Long, String> mEntries = new LinkedHashMap<>();
    public final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * @param thread The thread to sample.
     */
    public ThreadStackSampler(Thread thread) {
        super(1000);// 采样间隔, 单位milliseconds
        mThread = thread;
    }

    @Override
    public void sample() {
        StringBuilder stackBuilder = new StringBuilder();

        StackTraceElement[] stackTraceEls = mThread.getStackTrace();
        for (StackTraceElement stackTraceEl : stackTraceEls) {
            stackBuilder.append(stackTraceEl.toString());
            stackBuilder.append("\n");
        }

        synchronized (mEntries) {
            // Dropping the oldest entry before adding caps the map at ten entries. Two samples in
            // the same millisecond share a key, so the later one replaces the earlier without
            // growing the map.
            if (mEntries.size() == 10) {
                Iterator<?> it = mEntries.keySet().iterator();
                it.next();
                it.remove();
            }
            mEntries.put(System.currentTimeMillis(), stackBuilder.toString());
        }
    }

    /**
     * 获取记录
     *
     * @param fromTime 起始时间
     * @param toTime 结束时间
     * @return 记录
     */
    public ArrayList<String> getThreadStackEntries(long fromTime, long toTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (mEntries) {
            for (long t : mEntries.keySet()) {
                // Both bounds are exclusive, so a sample taken exactly at fromTime or at toTime is
                // left out.
                if (fromTime < t && t < toTime) {
                    result.add(TIME_FORMAT.format(t) + "\n\n" + mEntries.get(t));
                }
            }
        }
        return result;
    }
}
