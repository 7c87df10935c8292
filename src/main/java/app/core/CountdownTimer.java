/*
 * Singleton wrapper around an Android CountDownTimer that ticks every second, tracks whether it is
 * running and reports progress through onTimeUpdate.
 */
package app.core;

import android.os.CountDownTimer;

public class CountdownTimer {
    public int remainingSeconds;
    public static CountdownTimer instance;
    public volatile boolean running;
    public CountDownTimer timer;

    public static CountdownTimer getInstance() {
        if (instance == null) {
            instance = new CountdownTimer();
        }
        return instance;
    }

    public synchronized void start(int countdownSeconds) {
        startCountdown(31000L);
    }

    public synchronized void stop() {
        cancelTimer(true);
    }

    /**
     * Silently stops any running countdown, then starts one. The CountDownTimer is built only on
     * the first call, so its duration comes from the first delay and later calls restart that same
     * object.
     */
    public final void startCountdown(long delay) {
        cancelTimer(false);
        if (timer == null) {
            timer = new CountDownTimer(delay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!running) {
                        return;
                    }
                    // Only ticks with less than 31000 ms left are reported, as whole seconds
                    // rounded down. For example, 30400 ms reports 30.
                    if (millisUntilFinished < 31000L){
                       onTimeUpdate(millisUntilFinished / 1000);
                    }

                }

                @Override
                public void onFinish() {
                    // Marks the timer idle, sets remainingSeconds to -1 and reports 0.
                    running = false;
                    remainingSeconds = -1;
                    onTimeUpdate(0);
                }
            };
        }
        timer.start();
        running = true;
    }

    /**
     * Cancels the timer, and reports 0 when update is true, only if a countdown is running.
     * running is cleared in every case.
     */
    public final void cancelTimer(boolean update) {
        if (timer != null && running){
            timer.cancel();
            if (update) {
                onTimeUpdate(0);
            }
        }
        running = false;
    }

    public final void onTimeUpdate(long l) {

    }
}
