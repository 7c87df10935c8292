package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 按固定间隔在后台线程采样一个线程的堆栈，保留最近 MAX_ENTRIES 条
 */
public class StackSampler {
    public static final int MAX_ENTRIES = 100;
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    public final Thread mThread;
    public final long mInterval;
    /** 以采样时间为 key，按时间先后排列 */
    public final LinkedHashMap<Long, String> mEntries = new LinkedHashMap<>();
    public Handler mHandler;

    public StackSampler(Thread thread, long sampleInterval) {
        mThread = thread;
        mInterval = sampleInterval;
    }

    public synchronized void start() {
        if (mHandler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("StackSampler");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sample();
                mHandler.postDelayed(this, mInterval);
            }
        });
    }

    public void sample() {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement el : mThread.getStackTrace()) {
            stack.append(el.toString()).append("\n");
        }
        synchronized (mEntries) {
            if (mEntries.size() == MAX_ENTRIES) {
                Iterator<Long> it = mEntries.keySet().iterator();
                it.next();
                it.remove();
            }
            mEntries.put(System.currentTimeMillis(), stack.toString());
        }
    }

    /**
     * 时间段内（不含两端）的原始堆栈
     */
    public ArrayList<String> getOriStackEntries(long beginTime, long endTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (mEntries) {
            for (Map.Entry<Long, String> e : mEntries.entrySet()) {
                if (beginTime < e.getKey() && e.getKey() < endTime) {
                    result.add(e.getValue());
                }
            }
        }
        return result;
    }

    /**
     * 时间段内（不含两端）的堆栈，每条前面带上采样时间
     */
    public ArrayList<String> getThreadStackEntries(long beginTime, long endTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (mEntries) {
            for (Map.Entry<Long, String> e : mEntries.entrySet()) {
                if (beginTime < e.getKey() && e.getKey() < endTime) {
                    synchronized (TIME_FORMAT) {
                        result.add(TIME_FORMAT.format(e.getKey()) + "\n\n" + e.getValue());
                    }
                }
            }
        }
        return result;
    }
}
