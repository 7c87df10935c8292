package app.core;

import com.dallevex.downloadmanager.core.PriorityTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Wraps an ExecutorService and tracks the PriorityTasks currently running. When every slot up to
 * maxRunning is busy, a newly added task may mark one interruptible running task that ranks after
 * it. A waiting task whose priority changes is taken out of waitingQueue and submitted again. List
 * access goes through synchronized methods, including markInterruptTask, which is reached only
 * from synchronized execute.
 */
public class PriorityExecutorWrapper {

    private static final String TAG = "PriorityExecutorWrapper";

    public final ExecutorService executorService;
    public final int maxRunning;
    public final PriorityBlockingQueue<Runnable> waitingQueue;
    public final List<PriorityTask> runningTasks = new ArrayList<>();

    public PriorityExecutorWrapper(ExecutorService executorService, int maxRunning, PriorityBlockingQueue<Runnable> waitingQueue) {
        this.executorService = executorService;
        // A null executor is rejected with IllegalArgumentException.
        if (executorService == null) {
            throw new IllegalArgumentException("executorService can not be null !");
        }
        this.maxRunning = maxRunning;
        this.waitingQueue = waitingQueue;
    }

    /**
     * Null tasks are ignored. Tracking is by list equality, so adding the same task twice leaves
     * two entries, and each remove takes one out.
     */
    public synchronized void addRunningTask(PriorityTask priorityTask) {
        if (priorityTask != null) {
            runningTasks.add(priorityTask);
        }
    }

    public synchronized void removeRunningTask(PriorityTask priorityTask) {
        if (priorityTask != null) {
            runningTasks.remove(priorityTask);
        }
    }

    public synchronized void execute(PriorityTask priorityTask, boolean isAdd) {
        if (priorityTask == null) {
            return;
        }
        // Only new submissions can mark a running task. With isAdd false, the task is simply
        // handed to the executor.
        if (isAdd) {
            markInterruptTask(priorityTask);
        }
        executorService.execute(priorityTask);
    }

    public final void markInterruptTask(PriorityTask priorityTask) {
        // 非排队状态
        if (runningTasks.size() < maxRunning) {
            return;
        }

        for (PriorityTask runningTask : runningTasks) {
            if (runningTask.canInterrupted() && !runningTask.isMarkInterrupted() && priorityTask.compareTo(runningTask) < 0) {
                LogUtil3.debugf(TAG, "runningTask %s is mark interrupted by task %s", runningTask.toString(), priorityTask.toString());
                runningTask.setMarkInterrupted(true);
                break;
            }
        }
    }

    public synchronized void updatePriority(PriorityTask priorityTask, int priority) {
        if (priorityTask == null) {
            return;
        }

        // The priority is written before the lookup, so a running task keeps the new value
        // although it is not rescheduled.
        priorityTask.priority = priority;
        if (runningTasks.contains(priorityTask)) {
            LogUtil3.debugf(TAG, "task %s is already running, just update priority", priorityTask.toString());

        } else if (waitingQueue.remove(priorityTask)) {
            LogUtil3.debugf(TAG, "task %s is waiting, update priority, remove and re-execute !!!", priorityTask.toString());
            execute(priorityTask, true);
        } else {
            LogUtil3.debugf(TAG, "task %s is not found, may be is finish !!!", priorityTask.toString());
        }
    }

    public synchronized void logTasks() {
        LogUtil3.info(TAG, "log current running Tasks: ");
        for (PriorityTask runningTask : runningTasks) {
            LogUtil3.infof(TAG, "running task: %s", runningTask.toString());
        }

        int num = 0;
        // Only the first 10 waiting tasks are logged. The PriorityBlockingQueue iterator has no
        // guaranteed order, so these are not necessarily the 10 highest-priority tasks.
        for (Runnable runnable : waitingQueue) {
            if (num < 10) {
                LogUtil3.infof(TAG, "waiting task, num %s : %s", ++num, runnable.toString());
            }
        }
    }
}
