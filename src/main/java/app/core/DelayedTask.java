/*
 * Runs the subclass's execute once after a delay given in seconds, posting one reusable Runnable
 * to BaseApp.gMainHandler and cancelling any pending post before each reschedule.
 */
package app.core;

import com.duowan.ark.app.BaseApp;

public abstract class DelayedTask {

    public Runnable pendingTask = null;

    public void cancel() {
        if (pendingTask != null) {
            BaseApp.gMainHandler.removeCallbacks(pendingTask);
        }
    }

    public void schedule(long delay) {
        // Because the same Runnable is reused, this removes any earlier post, so at most one run
        // is pending; a zero or negative delay stops after this.
        cancel();

        if (delay <= 0L) {
            return;
        }

        if (pendingTask == null) {
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            };
        }

        // delay is in seconds
        BaseApp.gMainHandler.postDelayed(pendingTask, delay * 1000L);
    }

    public abstract void execute();
}
