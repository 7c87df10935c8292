/*
 * Repeats a Runnable on one background HandlerThread shared by every instance, keeping the work
 * off the UI thread. After each run the message re-posts itself after intervalMs, but only if it
 * carries the current generation. Because cancel bumps the generation and drops pending messages,
 * it stops the chain even while a run is in progress.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 简单的定时器,可以多线程执行，不影响ui线程
 */
public class EasyTimer2 {

    private static HandlerThread timerThread = new HandlerThread("NS-EasyTimer");
    private static volatile boolean threadStarted = false;
    private int intervalMs;
    private Handler handler;
    private Runnable task;
    /**
     * Stamped into each message's arg1; a message posted before the last cancel no longer matches
     * and does not re-arm.
     */
    private int generation;

    public EasyTimer2() {
        if (!threadStarted) {
            threadStarted = true;
            /*子线程，任务在子线程里,执行耗时操作*/
            timerThread.start();
        }
        handler = new Handler(timerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (task != null) {
                    task.run();
                }
                // Re-arms itself after each run, so the task repeats every intervalMs until cancel
                // is called.
                synchronized (EasyTimer2.this) {
                    if (msg.arg1 == generation) {
                        handler.sendMessageDelayed(handler.obtainMessage(0, generation, 0), intervalMs);
                    }
                }
                return true;
            }
        });
    }

    public void schedule(int delay, Runnable runnable) {
        setTask(runnable);
        cancel();
        setInterval(delay);
        start();
    }

    public void setInterval(int delay) {
        this.intervalMs = delay;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void start() {
        synchronized (this) {
            // The first run is posted with no delay; each start adds its own chain, which is why
            // schedule cancels first.
            handler.sendMessageDelayed(handler.obtainMessage(0, generation, 0), 0);
        }
    }

    public void cancel() {
        synchronized (this) {
            generation++;
            handler.removeMessages(0);
        }
    }
}
