/*
 * Scheduler that runs one item at a time through an AssembleExecutor and merges duplicates into
 * the running work. When an item is picked it is started, and each pending item that isDuplicate
 * matches moves from the queue into the executor. An inserted item that duplicates the executing
 * one goes to the executor if its worker is busy, and is queued otherwise. The end callback clears
 * the executing item and, while the scheduler runs, delays the next fetch by getInterval.
 * applyExecutor must be called before any item is executed.
 */
package com.duowan.kiwi.common.schedule.assemble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.scheduler.FlexibleScheduler;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public abstract class AssembleScheduler<CONTEXT, T> extends FlexibleScheduler<CONTEXT, T> implements IActionExecutor.ExecutorListener<T> {
    public AssembleExecutor<CONTEXT, T> mExecutor;
    public T mExecutingItem;

    public AssembleScheduler(CONTEXT context) {
        super(context, 1024);
    }

    public AssembleScheduler(CONTEXT context, Comparator<T> comparator) {
        super(context, 1024, comparator);
    }

    public void applyExecutor(@NotNull AssembleExecutor<CONTEXT, T> executor) {
        // Registering this scheduler as the listener keeps mExecutingItem and the next-fetch delay
        // in step with the worker.
        executor.setExecutorListener(this);
        setExecutor(executor);
        this.mExecutor = executor;
    }

    public abstract boolean isDuplicate(@NonNull T item, @Nullable T other);

    /**
     * Called when the schedule has found an item can be execute.
     */
    @Override
    public boolean onExecuteElement(CONTEXT context, @NonNull final T item) {
        // Start first, so the worker exists before duplicates go to addQueue. If there were no
        // worker, addQueue would drop them.
        mExecutor.execute(context, item);
        removePending(new IElementMatcher<T>() {
            @Override
            public boolean matchUp(T other) {
                if (isDuplicate(item, other)) {
                    mExecutor.addQueue(other);
                    return true;
                }
                return false;
            }
        }, null);
        return true;
    }

    /**
     * 队列是否为空
     */
    public boolean isQueueEmpty() {
        return mQueue.isEmpty();
    }

    @Override
    public void onExecuteStart(T executingItem) {
        this.mExecutingItem = executingItem;
    }

    @Override
    public void onExecuteEnd(T item) {
        this.mExecutingItem = null;
        if (isRunning()) {
            postponeNextFetch(getInterval());
        }
    }

    public abstract long getInterval();

    @Override
    public void insert(@NonNull T element) {
        // mExecutingItem is null when nothing runs, so isDuplicate must accept a null other.
        if (isDuplicate(element, mExecutingItem)) {
            if (mExecutor.updateQueue(element)) {
                return;
            }
        }
        super.insert(element);
    }
}
