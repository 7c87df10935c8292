/*
 * BaseRunnable whose run has no effect, usable wherever a task is required.
 */
package app.core;

public class EmptyTask extends BaseRunnable {
    @Override
    public void run() {
        // do nothing
    }
}
