/*
 * Running it does not run the task: it submits the held PriorityTask2 to ThreadPoolExecutorFactory
 * at HIGH priority.
 */
package app.core;

import anet.channel.thread.ThreadPoolExecutorFactory;

public class PriorityTaskRunnable implements Runnable {
    public final PriorityTask2 task;

    public PriorityTaskRunnable(PriorityTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
