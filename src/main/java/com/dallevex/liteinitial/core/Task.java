/*
 * Runs an initialization task on the main thread. start() accepts only an IDLE task, marks it
 * started, records the time and calls run(). run() opens a trace section, enters RUNNING and wraps
 * the finish steps in a one-shot callback. Those steps are finish, notify dependents, release and
 * end trace. The subclass body gets this callback only when a bound lifecycle owner is at least
 * CREATED; otherwise the task finishes at once. tryStart() starts the task once every dependency
 * has reached COMPLETED or later.
 */
package com.dallevex.liteinitial.core;

import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import app.core.LiteLog;
import app.core.Props;

@MainThread
public abstract class Task extends BaseTask {

    @Nullable
    public LifecycleOwner owner;

    public Task(@NonNull String taskId) {
        super(taskId, false);
    }

    /**
     * 绑定生命周期
     *
     * @param owner 上下文生命周期
     */
    public void bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @MainThread
    @Override
    public final void run() {
        final String taskName = getTaskId();
        if (Props.isTraceEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(taskName);
        }

        enterRunning();

        // The subclass must call this callback for the task to finish. Repeat calls and calls from
        // other threads still run the finish steps only once, on the main thread.
        Callback callback = new MainThreadCallback(() -> {
            enterFinish();

            notifyFinalizeByTasks();
            release();

            if (Props.isTraceEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Trace.endSection();
            }
        });

        LifecycleOwner owner = this.owner;
        // Without bindLifecycle, owner is null and the subclass body never runs.
        if (owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            try {
                run(taskName, callback);
            } catch (Exception e) {
                // On an exception, only the trace section is closed. The callback is not called,
                // so enterFinish does not run on this path.
                LiteLog.logError("TASK_DETAIL", taskName + " run error!\n" + Log.getStackTraceString(e));
                if (Props.isTraceEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Trace.endSection();
                }

                // throw it again
                throw e;
            }
        } else {// 生命周期异常终止时，我们主动回调完成，永远不要让某个异常导致整个模块的初始化失败
            callback.onTaskFinish();
        }
    }

    @Override
    public synchronized void start() {
        // A second start throws. For example, state RUNNING (2) is not IDLE (0).
        if (getState() != TaskState.IDLE) {
            throw new RuntimeException("can no run task " + getTaskId() + " again!");
        }

        enterStart();

        setExecuteTime(System.currentTimeMillis());

        run();
    }

    @Override
    public final void run(String name) {
        // never call me
        throw new IllegalStateException("Use run(String, Callback) instead.");
    }

    @Override
    public boolean isAsyncTask() {
        return false;
    }

    @MainThread
    public abstract void run(@NonNull String name, @NonNull Callback callback);

    @MainThread
    public void tryStart() {
        if (getState() <= TaskState.IDLE) {
            // all() over an empty dependency list is true, so a task with no dependencies starts
            // immediately.
            boolean allDependFinish = CollectionsKt.all(getDependTasks(), task -> task.getState() >= TaskState.COMPLETED);
            if (allDependFinish) {
                start();
            }
        }
        // A task that has already been released notifies its dependents again.
        if (getState() >= TaskState.RELEASE) {
            notifyFinalizeByTasks();
        }
    }

    public interface Callback {
        void onTaskFinish();
    }

    public static class MainThreadCallback extends AtomicBoolean implements Callback {
        @NonNull
        public final Runnable delegate;

        public MainThreadCallback(@NonNull Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onTaskFinish() {
            // Only the first call flips false to true, so the delegate runs at most once.
            if (this.compareAndSet(false, true)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    delegate.run();
                } else {
                    // Off the main looper, the delegate is queued on the RxAndroid main-thread
                    // scheduler.
                    AndroidSchedulers.mainThread().scheduleDirect(delegate);
                }
            }
        }
    }
}
