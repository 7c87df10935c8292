package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the action on every message and re-posts itself after the interval while repeating is set.
 */
public class RepeatingTimer extends Handler {
    public long intervalMillis;
    public Action action;
    public boolean repeating = false;

    public RepeatingTimer(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // A null action still lets the timer keep re-posting.
        if (null != action) {
            action.run();
        }

        if (repeating) {
            // Clearing repeating stops the loop after the current run; any message what re-arms it
            // with what 0.
            sendEmptyMessageDelayed(0, intervalMillis);
        }
    }

    public interface Action {
        void run();
    }
}
