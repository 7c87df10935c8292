/*
 * Counts up from 00:00 by posting itself to the inherited handler once a second and writing mm:ss
 * to the view, which it keeps doing while running is true.
 */
package app.core;

/**
 * 计时器
 * 
 */
public class StopwatchTimer extends BaseTimer implements Runnable {
    public StopwatchTimer(CountdownView countdownView) {
        super(countdownView);
    }

    @Override
    public void start() {
        running = true;
        minutes = 0;
        seconds = 0;
        if (view != null) {
            view.setText(String.format("%02d:%02d", minutes, seconds));
            view.setRunning(true);
        }
        // The first tick fires one second after start; a tick still pending is removed first.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000L);
    }

    @Override
    public void run() {
        // Seconds roll over at 60, so 00:59 becomes 01:00; minutes have no cap and are printed
        // with three digits from 100 on.
        seconds++;
        if (seconds == 60) {
            seconds = 0;
            minutes++;
        }
        if (view != null) {
            view.setText(String.format("%02d:%02d", minutes, seconds));
        }
        if (running) {
            handler.postDelayed(this, 1000L);
        }
    }

    @Override
    public void stop() {
        if (view != null) {
            view.setRunning(false);
        }
        running = false;
    }

}
