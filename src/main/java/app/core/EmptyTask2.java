/*
 * A BaseRunnable whose run does nothing, for callers that need a no-op task.
 */
package app.core;

public class EmptyTask2 extends BaseRunnable {

    @Override
    public void run() {

    }
}
