package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.util.thread.ThreadUtils;

/**
 * One background thread for the long-link tasks (run now or after a delay, cancellable) and a way
 * onto the main thread.
 */
public class TaskExecutor {
    private static final Handler HANDLER;

    static {
        HandlerThread thread = new HandlerThread("ns-task");
        thread.start();
        HANDLER = new Handler(thread.getLooper());
    }

    public static void execute(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        HANDLER.removeCallbacks(task);
    }

    public static void runOnMain(Runnable task) {
        ThreadUtils.runOnMainThread(task);
    }
}
