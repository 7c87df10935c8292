/*
 * Runs task again and again on the Handler's thread. start posts message 0, and each handled
 * message runs task and posts itself again after delayMs. This repeats until stop removes pending
 * messages and clears task, so a message already being handled does nothing.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

/**
 * 运用Handler类来实现一个Periodic Timer
 * 使得某个Runnable的运行周期性的重复进行
 */
public class PeriodicTask {
    public Handler handler = new Handler() {  //只要task不为空，每隔delayMs执行一次task
        @Override
        public void handleMessage(Message msg) {
            if (task != null) {
                task.run();
                // Removing pending messages first keeps a single schedule even if start was called
                // more than once.
                removeMessages(0);
                sendEmptyMessageDelayed(0, delayMs);
            }
        }
    };
    public Runnable task;
    public int delayMs;

    public void setDelay(int delay) {
        this.delayMs = delay;
    }

    public void setTask(Runnable runnable) {
        this.task = runnable;
    }

    public void start() {
        handler.sendEmptyMessage(0);
    }

    public void stop() {
        handler.removeMessages(0);
        task = null;
    }
}
