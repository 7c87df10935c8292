package com.dallevex.mtp.dynamicconfig.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * a task that defines frequently invoke callback events
 */
public class FreqTask {
    /**
     * Runs on the main thread by default; setHandler ignores null so a handler is always present.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Handler getHandler() {
        return handler;
    }
    public static void setHandler(Handler handler) {
        if (handler != null) {
            FreqTask.handler = handler;
        }
    }

    /**
     * frequently callback
     */
    public interface Callback {
        /**
         * frequently exuect callback
         */
        void onTick(String tag, int order);
    }

    /**
     * tag for task identity
     */
    public String tag = "DEFAULT";
    public long firstDelay;
    public long period;

    /**
     * is running
     */
    public boolean running;
    public long lastTime = 0;
    public int count = 0;

    /**
     * Fires once after firstDelay measured from start; if woken early it reposts for the remaining
     * time, e.g. woken at 300 ms with firstDelay 500 it waits 200 more.
     */
    public Runnable initialTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long currTime = System.currentTimeMillis();
            long dir = currTime - lastTime;
            if (dir - firstDelay >= 0) {
                lastTime = currTime;
                // The callback is held weakly, so once collected ticks stop reaching it while the
                // timer keeps running and counting.
                if (hasLiveCallback()) {
                    callbackRef.get().onTick(tag, count);
                }
                count++;
                handler.postDelayed(repeatTask, period);
            } else {
                handler.postDelayed(initialTask, firstDelay - dir);
            }
        }
    };

    /**
     * Same early-wake correction as initialTask, but against period, giving ticks spaced at least
     * period apart.
     */
    public Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long currTime = System.currentTimeMillis();
            long dir = currTime - lastTime;
            if (dir - period >= 0) {
                lastTime = currTime;
                if (hasLiveCallback()) {
                    callbackRef.get().onTick(tag, count);
                }
                // Posted before count increments, unlike initialTask; both run on the handler
                // thread so the order is not observed.
                handler.postDelayed(repeatTask, period);
                count++;
            } else {
                handler.postDelayed(repeatTask, period - dir);
            }
        }
    };

    public WeakReference<Callback> callbackRef;

    /**
     * assertion for alive callback weak reference
     * @return true indicates alive callback exists
     */
    public final boolean hasLiveCallback() {
        return callbackRef != null && callbackRef.get() != null;
    }

    /**
     * task constructor
     * @param delay first delay of this task
     * @param period period of the frequently invoking
     * @param callback callback
     */
    public FreqTask(long delay, long period, Callback callback) {
        this.firstDelay = delay;
        this.period = period;
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * task constructor
     * @param firstDelay first delay of the task
     * @param period period of the frequently invoking
     */
    public FreqTask(long firstDelay, long period) {
        this.firstDelay = firstDelay;
        this.period = period;
    }

    /**
     * task constructor
     * @param period period of the frequently invoking
     */
    public FreqTask(long period) {
        this.period = period;
    }

    /**
     * task constructor
     * @param period period of the frequently invoking
     * @param callback callback
     */
    public FreqTask(long period, Callback callback) {
        this.period = period;
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Stops first so no pending post keeps the old timing; the caller must call start again.
     */
    public FreqTask reschedule(long firstDelay, long period) {
        stop();
        this.firstDelay = firstDelay;
        this.period = period;
        return this;
    }

    /**
     * launch the task
     * @return this task, you can stop it after calling
     */
    public FreqTask start() {
        // lastTime must be set before posting so the first run measures firstDelay from now.
        lastTime = System.currentTimeMillis();
        running = true;
        count = 0;
        handler.postDelayed(initialTask, firstDelay);
        return this;
    }

    /**
     * removes pending runs from the handler and resets the counter
     */
    public FreqTask stop() {
        handler.removeCallbacks(initialTask);
        handler.removeCallbacks(repeatTask);
        running = false;
        count = 0;
        return this;
    }
}
