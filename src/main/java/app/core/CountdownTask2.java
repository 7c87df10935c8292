/*
 * Counts down from totalMillis in whole seconds and shows mm:ss on an optional CountdownView.
 * Start shows the full time and posts this Runnable on the inherited handler. Each run tick
 * subtracts one second, redraws, and reposts until zero is reached or stop clears running.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述：倒计时
 */
public class CountdownTask2 extends BaseTimer implements Runnable {
    public int totalMillis = 0;
    public CountdownTask2(BaseTimer.CountdownView timerText,int totalMillis) {
        super(timerText);
        this.totalMillis = totalMillis;
    }

    @Override
    public void start() {
        running = true;
        // Integer division drops any partial second: 90500 gives 90, while the first text, built
        // from totalMillis, shows 01:30.
        remainingSeconds = totalMillis / 1000;
        if (timerView != null) {
            timerView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalMillis), TimeUnit.MILLISECONDS.toSeconds(totalMillis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalMillis))));
            timerView.setActive(true);
        }
        // Clearing first leaves a single pending tick even when start is called twice.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        // The cast applies before the multiply, so 90 seconds becomes 89 and then 89000 ms, shown
        // as 01:29.
        int millis = (int) (remainingSeconds -= 1) * 1000;
        if (timerView != null) {
            f_setText(millis);
        }
        if (running && remainingSeconds > 0) {
            handler.postDelayed(this, 1000);
        }
    }

    private void f_setText(long millis) {
        timerView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
    }

    @Override
    public void stop() {
        if (timerView != null) {
            timerView.setActive(false);
        }
        running = false;
    }

}
