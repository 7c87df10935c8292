/*
 * Worker contract for assembling elements: start one with a listener for start and end, feed more
 * through update, ask whether it is working, and cancel or remove it.
 */
package com.duowan.kiwi.common.schedule.assemble;

import androidx.annotation.NonNull;

public interface IAssembleWorker<E> {
    interface WorkerListener<E> {
        void onWorkStart(E element);
        void onWorkEnd(E element);
    }

    void start(@NonNull E element, WorkerListener<E> workerListener);
    void update(E element);
    boolean isWorking();
    void cancel();
    void remove();
}
