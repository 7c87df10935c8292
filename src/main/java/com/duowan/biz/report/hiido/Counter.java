/*
 * Counts up or down on a Handler: each run() hands the current count to the callback, steps it by
 * one and posts itself again after the interval, while the running flag is set. startDelayed and
 * stop both clear pending posts first, so at most one tick stays queued.
 */
package com.duowan.biz.report.hiido;

import android.os.Handler;

public class Counter implements Runnable {

    private final Handler handler;
    private int count;
    private final long interval;
    private final int step;
    private Callback callback = NO_OP_CALLBACK;
    private boolean running = false;

    private static final Callback NO_OP_CALLBACK = new Callback() {
        @Override
        public void onTick(int count) {
            // do nothing...
        }
    };

    /**
     * @param handler   handle runnable
     * @param startFrom start count
     * @param interval  interval in ms
     * @param positive  positive or negative
     */
    public Counter(Handler handler, int startFrom, long interval, boolean positive) {
        this.handler = handler;
        this.count = startFrom;
        this.interval = interval;
        // For example, startFrom 3 and positive false tick 3, 2, 1 and keep going below zero,
        // since nothing bounds the count.
        step = positive ? +1 : -1;
    }

    public Counter setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Sets 0, not the constructor's start value, and leaves the running state unchanged.
     */
    public Counter reset() {
        return setCount(0);
    }

    public Counter setRunning(boolean running) {
        // true posts the first tick with zero delay.
        return running ? startDelayed(0) : stop();
    }

    public Counter startDelayed(long delayMills) {
        handler.removeCallbacks(this);
        running = true;
        handler.postDelayed(this, delayMills);
        return this;
    }

    public Counter stop() {
        handler.removeCallbacks(this);
        // Clearing the flag also stops a run() that was already dequeued from posting again.
        running = false;
        return this;
    }

    public void setCallback(Callback listener) {
        // A null listener falls back to the no-op callback, so run() needs no null check.
        callback = (listener == null) ? NO_OP_CALLBACK : listener;
    }

    public int getCount() {
        return count;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (running) {
            // The callback sees the value before the step, so getCount() afterwards is one step
            // ahead of the last tick.
            callback.onTick(count);
            count += step;
            handler.postDelayed(this, interval);
        }
    }

    public long getInterval() {
        return interval;
    }

    public interface Callback {
        /**
         * Counter tick...
         *
         * @param count the count
         */
        void onTick(int count);
    }
}
