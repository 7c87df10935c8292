/*
 * Wraps an Android CountDownTimer, created once on the first start, and keeps the remaining time
 * and a running flag that callers can read. Each tick updates remainingTime and goes to the
 * optional tick listener. Finishing zeroes remainingTime and calls the finish listener.
 */
package com.duowan.kiwi.utils;

import android.os.CountDownTimer;

/**
 * Countdown timer built on CountDownTimer.
 */
public class KiwiTimer {
    public CountDownTimer countDownTimer;
    /**
     * Last value reported by a tick; 0 before the first tick and after finish.
     */
    public long remainingTime;
    public long millisInFuture; // total countdown duration, in ms
    public long countDownInterval; // interval between ticks, in ms
    public boolean running = false;
    public CountDownListener listener;
    public CountDownTickListener tickListener;

    public KiwiTimer(long millisInFuture, long countDownInterval, CountDownListener listener) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
    }

    public KiwiTimer(long millisInFuture, long countDownInterval, CountDownListener listener, CountDownTickListener tickListener) {
        this(millisInFuture, countDownInterval, listener);
        this.tickListener = tickListener;
    }

    /**
     * Later calls reuse the same CountDownTimer, whose start counts again from the full duration;
     * changing millisInFuture or countDownInterval after the first start has no effect.
     */
    public final synchronized void start() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTime = millisUntilFinished;
                    running = true;
                    if (tickListener != null) {
                        tickListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    remainingTime = 0;
                    running = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            };
        }
        countDownTimer.start();
        // Set here as well as in onTick so isRunning is already true before the first tick
        // arrives.
        running = true;
    }

    /**
     * The timer object is kept, so a later start reuses it; remainingTime stays at its last tick
     * value.
     */
    public final synchronized void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public interface CountDownListener {
        void onFinish();
    }

    public interface CountDownTickListener {
        void onTick(long millisUntilFinished);
    }

}
