/*
 * Keeps a client clock aligned with a server through StnLogic and passes its time to listeners.
 * init starts a cycle on a Handler: adjustRunnable calls requestAdjustTime, which sends a request
 * on a background thread, then reposts itself after a growing delay. Each request's callback waits
 * in pendingCallbacks under the task id StnLogic returns, and onSyncResponse takes it out and runs
 * it. The static syncing flag blocks a new request while one is in flight, and every branch of the
 * response handler clears it.
 */
package app.core;

import android.os.Handler;

import com.dallevex.hysignal.core.TimeCallback;
import com.dallevex.hysignal.listener.TimeAdjustListener;
import com.dallevex.hysignal.wrapper.business.TimeSyncBiz;
import com.tencent.mars.stn.StnLogic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeSyncClient implements TimeSyncBiz {

    private static final String TAG = "HyTimeSyncClient 对时";

    public static TimeSyncClient instance = null;
    public boolean initialized = false;
    public boolean oversea = false;
    /**
     * Each entry is removed when its response arrives, so a repeated or unknown task id finds
     * nothing and is dropped.
     */
    public final Map<Integer, TimeCallback> pendingCallbacks = new ConcurrentHashMap<Integer, TimeCallback>();
    public List<TimeAdjustListener> adjustListeners;
    public Handler handler;
    public Runnable adjustRunnable;
    public static AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * Next reschedule delay in ms, tripled after each use until nextBackoff's cap applies.
     */
    public int backoffMillis = 10 * 1000;

    public TimeSyncClient() {
        this.adjustListeners = new CopyOnWriteArrayList<TimeAdjustListener>();
        // Handler() binds to the Looper of the constructing thread, so the reschedule cycle runs
        // on that thread.
        this.handler = new Handler();
        StnLogic.addTimeAdjustObserver();
        this.adjustRunnable = new Runnable() {
            @Override
            public void run() {
                adjustAndReschedule();
            }
        };
    }

    public static TimeSyncClient getInstance() {
        if (instance == null) {
            instance = new TimeSyncClient();
        }

        return instance;
    }

    @Override
    public synchronized boolean removeTimeAdjustListener(TimeAdjustListener listener) {
        SafeLogger.debug(TAG, "start remove adjust listener");
        return adjustListeners.remove(listener);
    }

    @Override
    public synchronized boolean addTimeAdjustListener(TimeAdjustListener listener) {
        SafeLogger.debug(TAG, "start add adjust listener");
        if (listener == null) {
            SafeLogger.error(TAG, "add empty listener, return");
            return false;
        }
        // add on a CopyOnWriteArrayList always succeeds and accepts duplicates, so a listener
        // added twice is called twice.
        if (adjustListeners.add(listener)) {
            SafeLogger.info(TAG, "add listener success");
            // A new listener gets the current epoch time at once.
            listener.onTime(getEpochTime());
            return true;
        }
        return false;
    }

    @Override
    public long getCurrentMaxOffset() {
        long maxTimeOffset = StnLogic.getCurrentMaxOffset();
        SafeLogger.debug(TAG, "getCurrentMaxOffset=" + maxTimeOffset);
        return maxTimeOffset;
    }

    @Override
    public long getEpochTime() {
        return StnLogic.getEpochTime();
    }

    public final String formatTime(long epoch, Locale local) {
        SafeLogger.debugFormat(TAG, "getFormattedTime epoch:%d, local:%s", epoch, local.toString());
        Date date = new Date(epoch);
        String trializedFormat = "yyyy/MM/dd HH:mm:ss:SSS";
        // A new formatter is built per call, so no instance is shared between callers; the default
        // time zone applies.
        SimpleDateFormat format = new SimpleDateFormat(trializedFormat, local);
        return format.format(date);
    }

    @Override
    public String getFormattedTime(Locale local) {
        SafeLogger.debug(TAG, "start get format time");
        // A null locale falls back to SIMPLIFIED_CHINESE.
        return local == null ? formatTime(getEpochTime(), Locale.SIMPLIFIED_CHINESE) : formatTime(getEpochTime(), local);
    }

    public TimeSample createSample() {
        TimeSample sample = new TimeSample();
        TimeSample.setTime(sample, getEpochTime());
        TimeSample.setValid(sample, true);
        return sample;
    }

    public synchronized void init(String wsHost) {
        if (initialized) {
            return;
        }
        // oversea is true for any host but the three listed, null included, since equals is called
        // on the literals.
        oversea = !"cdnws.api.example".equals(wsHost) && !"testws.va.example".equals(wsHost) && !"wswup.cdn.example".equals(wsHost);

        // Set before scheduling, so later calls return early and start no second cycle; the first
        // adjustment runs 3 s after init.
        initialized = true;
        SafeLogger.infoFormat(TAG, "init isOversea: %s", oversea ? "true" : "false");
        handler.postDelayed(adjustRunnable, 3 * 1000);
    }

    /**
     * notify listeners
     */
    public void notifyListeners(long timestamp) {
        SafeLogger.debug(TAG, "notifyTimeAdjust=" + timestamp);
        for (TimeAdjustListener listener : adjustListeners) {
            listener.onTime(timestamp);
        }
    }

    public void onSyncResponse(int taskId, long rspServerTime, int errType, int errCode, int status, String desc) {
        SafeLogger.debugFormat(TAG, "onWsTimeSyncRsp taskId:%s, rspServerTime:%s, errType:%s, errCode:%s, status:%s, desc:%s", taskId, rspServerTime, errType, errCode, status, desc);
        TimeCallback callback;
        // requestWsTime holds this same lock while registering, so a fast response cannot miss its
        // callback; the callback runs outside the lock.
        synchronized (pendingCallbacks) {
            callback = pendingCallbacks.remove(taskId);
        }
        if (callback != null) {
            callback.onResponse(rspServerTime, errType, errCode, status, desc);
        }
    }

    public final void requestAdjustTime() {
        SafeLogger.debug(TAG, "start requestAdjustTime");
        if (syncing.compareAndSet(false, true)) {
            requestWsTime(new TimeCallback() {
                @Override
                public void onResponse(long rspServerTime, int errType, int errCode, int status, String desc) {
                    // The outcome is only logged, on the main thread, and syncing is cleared on
                    // every path so the next cycle can send again.
                    TaskExecutor.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (errType == 0 && errCode == 0) {
                                if (status != 0) {
                                    SafeLogger.debugFormat(TAG, "rsp status: %d, desc: %s", status, desc);
                                }

                                // A zero or negative server time counts as failure even when both
                                // error fields are zero.
                                if (rspServerTime <= 0L) {
                                    SafeLogger.error(TAG, "get rspServerTime failed");
                                    syncing.set(false);
                                    return;
                                }

                                SafeLogger.infoFormat(TAG, "adjust server time: %d", rspServerTime);
                                syncing.set(false);
                            } else {
                                SafeLogger.errorFormat(TAG, "adjust failed, errorCode:%d, errorType:%d", errCode, errType);
                                syncing.set(false);
                            }
                        }
                    });
                }
            });
        } else {
            SafeLogger.info(TAG, "is syncing, return");
        }
    }

    public final void requestWsTime(final TimeCallback callback) {
        TaskExecutor.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request is issued and the callback registered under the map's lock, which
                    // onSyncResponse also takes, so a response waits until the entry exists.
                    synchronized (pendingCallbacks) {
                        int taskId = StnLogic.requestWsTimeSync();
                        pendingCallbacks.put(taskId, callback);
                    }
                } catch (Exception e) {
                    SafeLogger.error(TAG, "buid adjust req failed" + e.getMessage());
                    // errType is nonzero, so requestAdjustTime's handler takes its error branch
                    // and clears syncing.
                    callback.onResponse(0L, 9, -100, 0, "");
                }
            }
        });
    }

    public final void adjustAndReschedule() {
        // The next run is posted whether or not a request went out, so the cycle keeps going.
        requestAdjustTime();

        int backoff = nextBackoff();
        handler.postDelayed(adjustRunnable, backoff);

    }

    public final int nextBackoff() {
        // Delays run 10 s, 30 s, 90 s, 270 s; the next value, 810 s, is over the 600 s cap, so
        // every later call returns 600 s.
        if (backoffMillis >= 10 * 60 * 1000) {
            SafeLogger.debugFormat(TAG, "getNextDuration(max): %d", 10 * 60 * 1000);

            return 10 * 60 * 1000;
        }

        int currentBackoff = backoffMillis;
        backoffMillis = backoffMillis * 3;

        SafeLogger.debugFormat(TAG, "getNextDuration: %d", currentBackoff);

        return currentBackoff;
    }

    /**
     * Holds a timestamp and a validity flag; the static setters return the value they assign.
     */
    public static class TimeSample {
        public long time;
        public boolean valid;

        TimeSample() {
        }

        public long getTime() {
            return time;
        }

        public boolean isValid() {
            return valid;
        }

        public static long setTime(TimeSample inst, long o) {
            return inst.time = o;
        }

        public static boolean setValid(TimeSample inst,
                                        boolean o) {
            return inst.valid = o;
        }
    }
}
