/*
 * Runs submitted commands one at a time, in submission order, on workerExecutor. Each command is
 * wrapped so that its finally block hands over the next queued task, even when the command throws.
 * activeTask is null only when nothing is queued or running.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    public final Executor workerExecutor;
    public Runnable activeTask;

    public SerialExecutor(Executor workerExecutor) {
        this.workerExecutor = workerExecutor;
    }

    public synchronized void scheduleNext() {
        activeTask = tasks.poll();
        if (activeTask != null) {
            workerExecutor.execute(activeTask);
        }
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        // Only an idle executor starts work here; otherwise the running wrapper picks up this task
        // when it finishes.
        if (activeTask == null) {
            scheduleNext();
        }
    }
}
