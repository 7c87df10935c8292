/*
 * Reports a bolts Task's error to the global unobserved-exception handler when this object is
 * finalized, unless clear() was called first to detach the task.
 */
package app.core;

import bolts.Task;
import bolts.UnobservedTaskException;

public class TaskExceptionReporter {
    public Task<?> task;

    public TaskExceptionReporter(Task<?> task) {
        this.task = task;
    }

    public void clear() {
        this.task = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (task != null) {
                final Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
                if (handler != null) {
                    handler.unobservedException(task, new UnobservedTaskException(task.getError()));
                }
            }
        } finally {
            // Runs in finally, so the parent finalizer still runs if the handler throws.
            super.finalize();
        }
    }
}
