package com.dallevex.liteinitial.core;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.LiteLog;

/**
 * 启动任务基类：状态按 TaskState 递增，依赖的任务全部完成后才会启动，
 * 完成后通知依赖它的任务；异步任务在线程池中执行。
 */
public abstract class BaseTask implements Runnable {

    public static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public final String taskId;
    public final boolean isAsync;
    public volatile int state = TaskState.IDLE;
    public long executeTime;
    // 本任务等待的任务
    public final List<BaseTask> dependTasks = new CopyOnWriteArrayList<>();
    // 等待本任务完成的任务
    public final List<BaseTask> behindTasks = new CopyOnWriteArrayList<>();
    public final List<TaskListener> listeners = new CopyOnWriteArrayList<>();

    public BaseTask(String taskId) {
        this(taskId, false);
    }

    public BaseTask(String taskId, boolean isAsync) {
        this.taskId = taskId;
        this.isAsync = isAsync;
    }

    public String getTaskId() {
        return taskId;
    }

    @TaskState
    public int getState() {
        return state;
    }

    public boolean isAsyncTask() {
        return isAsync;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    @NonNull
    public List<BaseTask> getDependTasks() {
        return dependTasks;
    }

    /**
     * 本任务在 task 完成后才启动
     */
    public void dependOn(BaseTask task) {
        if (task != this && !dependTasks.contains(task)) {
            dependTasks.add(task);
            task.behindTasks.add(this);
        }
    }

    public void addTaskListener(TaskListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeTaskListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (state != TaskState.IDLE) {
            throw new RuntimeException("task " + taskId + " has already started");
        }
        enterStart();
        setExecuteTime(System.currentTimeMillis());
        if (isAsyncTask()) {
            sExecutor.execute(this);
        } else {
            run();
        }
    }

    @Override
    public void run() {
        enterRunning();
        run(taskId);
        enterFinish();
        notifyFinalizeByTasks();
        release();
    }

    public abstract void run(String name);

    public void enterStart() {
        state = TaskState.START;
        for (TaskListener listener : listeners) {
            listener.onStart(this);
        }
    }

    public void enterRunning() {
        state = TaskState.RUNNING;
        for (TaskListener listener : listeners) {
            listener.onRunning(this);
        }
    }

    public void enterFinish() {
        state = TaskState.COMPLETED;
        LiteLog.logDebug("TASK_DETAIL", taskId + " finished, cost " + (System.currentTimeMillis() - executeTime) + "ms");
        for (TaskListener listener : listeners) {
            listener.onCompleted(this);
        }
    }

    public void release() {
        state = TaskState.RELEASE;
        for (TaskListener listener : listeners) {
            listener.onRelease(this);
        }
    }

    /**
     * 通知等待本任务的任务：依赖全部完成的就启动
     */
    public void notifyFinalizeByTasks() {
        for (BaseTask task : behindTasks) {
            task.startIfDependsFinished();
        }
    }

    public synchronized void startIfDependsFinished() {
        if (state != TaskState.IDLE) {
            return;
        }
        for (BaseTask task : dependTasks) {
            if (task.getState() < TaskState.COMPLETED) {
                return;
            }
        }
        start();
    }
}
