/*
 * Base for tasks that sort by priority and then by creation order, so a priority queue of them
 * runs higher priorities first and equal priorities first-in-first-out. run() calls the executor's
 * a, logs, and then runs the subclass's realRun(). Afterwards it calls b, logs again and clears
 * the interrupt mark, whether realRun returns or throws.
 */
package com.aspsine.multithreaddownload.core;

import java.util.concurrent.atomic.AtomicInteger;

import ryxq.gd;
import ryxq.jd;

public abstract class PriorityTask implements Runnable, Comparable<PriorityTask>{
    /**
     * Shared by all tasks; each constructor takes the next value, so every task gets a unique,
     * increasing order number.
     */
    public static AtomicInteger nextOrder = new AtomicInteger();
    /**
     * Volatile so that a mark set from another thread is seen by the thread running the task;
     * run() resets it to false at the end.
     */
    public volatile boolean isMarkInterrupted = false;
    public int priority;
    public int order;
    public gd executor;

    public PriorityTask(int priority, gd executor) {
        this.priority = priority;
        this.executor = executor;
        order = nextOrder.getAndIncrement();
    }

    /**
     * return true if this task can be interrupted running
     */
    public abstract boolean canInterrupted();

    public boolean isMarkInterrupted() {
        return isMarkInterrupted;
    }

    public void setMarkInterrupted(boolean markInterrupted) {
        isMarkInterrupted = markInterrupted;
    }

    @Override
    public void run() {
        try {
            executor.a(this);
            jd.a("task begin run : " + this);
            realRun();
        } finally {
            executor.b(this);
            jd.a("task end run : " + this);
            setMarkInterrupted(false);
        }
    }

    /**
     * runnable realRun
     */
    public abstract void realRun();

    @Override
    public int compareTo(PriorityTask o) {
        if (priority != o.priority) {
            // The larger priority sorts first: priority 5 against 3 gives 3 - 5 = -2, so the task
            // with priority 5 comes before.
            return o.priority - priority;
        } else {
            // Equal priorities fall back to creation order, so a task made earlier (order 4) sorts
            // before a later one (order 9).
            return order - o.order;
        }
    }
}
