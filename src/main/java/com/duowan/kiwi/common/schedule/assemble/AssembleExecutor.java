/*
 * Executor that hands each element to a single worker, created lazily, and relays the worker's
 * start and end callbacks to an optional executor listener. Elements that arrive while the worker
 * is busy can be merged into the running work through addQueue or updateQueue, so they need not be
 * executed again. revert removes the worker and drops the reference, so the next execute calls
 * createWorker again.
 */
package com.duowan.kiwi.common.schedule.assemble;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.executor.SimpleExecutor;

public abstract class AssembleExecutor<CONTEXT, T> extends SimpleExecutor<CONTEXT, T> {
    public IAssembleWorker<T> mWorker;
    public IActionExecutor.ExecutorListener<T> mExecutorListener;

    private void startWork(CONTEXT context, @NonNull T element, IAssembleWorker.WorkerListener<T> workerListener){
        // The worker is created on the first execute and reused until revert.
        if (mWorker == null) {
            mWorker = createWorker(context);
        }
        mWorker.start(element, workerListener);
    }

    public final void addQueue(T element) {
        // Ignored when no worker exists yet. It does not check isWorking, unlike updateQueue.
        if(mWorker != null) {
            mWorker.update(element);
        }
    }

    public final boolean updateQueue(T element) {
        final boolean updated;
        // Returns false when there is no worker or it is idle, so the caller can queue the element
        // in the normal way.
        if (mWorker != null && mWorker.isWorking()) {
            mWorker.update(element);
            updated = true;
        } else {
            updated = false;
        }
        return updated;
    }

    @NonNull
    public abstract IAssembleWorker<T> createWorker(CONTEXT context);

    @Override
    public long execute(CONTEXT context, @NonNull T element) {
        startWork(context, element, new IAssembleWorker.WorkerListener<T>() {
            @Override
            public void onWorkStart(T workingElement) {
                if (mExecutorListener != null) {
                    mExecutorListener.onExecuteStart(workingElement);
                }
            }

            @Override
            public void onWorkEnd(T workedElement) {
                if (mExecutorListener != null) {
                    mExecutorListener.onExecuteEnd(workedElement);
                }
            }
        });
        // Always returns 0. The end of the work is reported through onWorkEnd, not through this
        // value.
        return 0;
    }

    @Override
    public void revert(CONTEXT context) {
        if (mWorker != null) {
            mWorker.remove();
            mWorker = null;
        }
    }

    public void setExecutorListener(IActionExecutor.ExecutorListener<T> executorListener) {
        this.mExecutorListener = executorListener;
    }
}
