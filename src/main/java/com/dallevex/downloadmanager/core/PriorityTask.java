/*
 * A Runnable base for queued work whose natural ordering puts lower compareTo results first. run
 * wraps the subclass's realRun between registering and unregistering the task with its executor,
 * then clears the interrupt mark. order is taken from a shared counter at construction, so it
 * breaks ties between equal priority and weight and also serves as the identity for equals and
 * hashCode.
 */
package com.dallevex.downloadmanager.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.LogUtil3;
import app.core.PriorityExecutorWrapper;

/**
 * 支持优先级的Task, 按Priority/weight/order从高到低排序
 */
public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {

    public static final String TAG = "PriorityTask";

    /**
     * 较高的权重
     */
    public static final int WEIGHT_HIGH = 2;

    /**
     * 普通的权重
     */
    public static final int WEIGHT_NORMAL = 1;

    /**
     * 优先级的值越大, 优先级越高
     */
    public int priority;

    /**
     * 相同优先级中的排序, 值越大, 优先级越高
     */
    public abstract int getWeight();

    /**
     * 此任务是否允许被外部逻辑打断
     */
    public abstract boolean canInterrupted();

    /**
     * 当前等级中, order 越小, 优先级越大
     */
    public int order;

    public PriorityExecutorWrapper executor;

    /**
     * Volatile so a mark set from another thread is visible to the thread running the task.
     */
    public volatile boolean isMarkInterrupted = false;

    public boolean isMarkInterrupted() {
        return isMarkInterrupted;
    }

    /**
     * 子类只需覆写realRun方法, run方法负责登记运行中的任务并打日志
     */
    @Override
    public void run() {
        try {
            executor.addRunningTask(this);
            LogUtil3.debug(TAG, "task begin run : " + this);
            realRun();
        } finally {
            // The finally block unregisters the task and clears the mark even when realRun throws,
            // so the task is not left registered or marked after run returns.
            executor.removeRunningTask(this);
            LogUtil3.debug(TAG, "task end run : " + this);
            setMarkInterrupted(false);
        }
    }

    public void setMarkInterrupted(boolean markInterrupted) {
        isMarkInterrupted = markInterrupted;
    }

    public abstract void realRun();

    public PriorityTask(int priority, PriorityExecutorWrapper executor) {
        this.priority = priority;
        this.executor = executor;
        this.order = nextOrder.getAndIncrement();
    }

    @Override
    public int compareTo(PriorityTask task) {
        // A negative result sorts this task first: priority 5 against 3 gives 3 - 5 = -2, so the
        // higher priority goes first. With equal priority and weight, order 10 against 12 gives
        // -2, so the earlier-created task wins.
        if (this.priority != task.priority) {
            return task.priority - this.priority;
        }
        if (this.getWeight() != task.getWeight()) {
            return task.getWeight() - this.getWeight();
        }
        return this.order - task.order;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PriorityTask task = (PriorityTask) o;
        return order == task.order;
    }

    public static final AtomicInteger nextOrder = new AtomicInteger();

    @Override
    public int hashCode() {
        return Objects.hash(order);
    }
}
