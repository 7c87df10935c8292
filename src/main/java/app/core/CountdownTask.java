/*
 * Runs a countdown in one-second steps on the main thread and forwards each tick and the finish to
 * two abstract hooks that subclasses implement. start cancels any earlier run, then posts this
 * object to a main-looper handler, and run builds and starts the timer there.
 */
package app.core;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

public abstract class CountdownTask implements Runnable {

    public volatile CountDownTimer timer;
    public Handler handler;
    public long durationMillis;

    public abstract void onFinish2();

    public abstract void onTick2(long l);

    /**
     * Stops the running timer and drops every pending callback on the handler, including a queued
     * run that has not started yet.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void start(long durationMillis) {
        cancelTimer();

        this.durationMillis = durationMillis;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(this);
    }

    @Override
    public void run() {
        if (timer == null) {
            timer = new CountDownTimer(durationMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    onTick2(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    onFinish2();
                }
            };
            timer.start();
        }
    }

}
