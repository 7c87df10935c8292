/*
 * Reports a counter value again and again on an Android Handler, changing it by one up or down
 * after each report. start removes any pending post, sets running and posts this Runnable after
 * the given delay. run hands the current count to the callback, then re-posts itself every
 * intervalMs while running stays true. stop removes pending posts and clears the flag, which ends
 * the chain.
 */
package com.dallevex.statistics.util;

import android.os.Handler;

public class Counter implements Runnable {

    public static final Callback NO_OP_CALLBACK = new Callback() {
        @Override
        public void onCount(int counter) {
        }
    };

    public final Handler handler;
    public final int step;
    public final long intervalMs;
    public Callback callback = NO_OP_CALLBACK;
    public boolean running = false;

    public int count;

    public Counter(Handler handler, int init, long interval, boolean forward) {
        this.handler = handler;
        this.count = init;
        this.intervalMs = interval;
        this.step = forward ? +1 : -1;
    }

    public void setCallback(Callback newCallback) {
        this.callback = newCallback != null ? newCallback : NO_OP_CALLBACK;
    }

    public Counter start(long initialDelay) {
        // Removing earlier posts first means that calling start twice leaves one tick chain, not
        // two running side by side.
        handler.removeCallbacks(this);
        running = true;

        handler.postDelayed(this, initialDelay);
        return this;
    }

    public Counter stop() {
        handler.removeCallbacks(this);
        running = false;
        return this;
    }

    @Override
    public void run() {
        // If a tick runs after stop cleared the flag, it neither reports nor re-posts, so the
        // chain ends. The count is reported before it steps: init 10 with forward false gives 10,
        // 9, 8, and so on.
        if (running) {
            callback.onCount(count);

            count += step;
            handler.postDelayed(this, intervalMs);
        }
    }

    public interface Callback {
        void onCount(int counter);
    }
}
