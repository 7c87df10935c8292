/*
 * Gates upstream on a Boolean BehaviorSubject whose value is read when the transformer is applied.
 * If the value is already true, upstream passes straight through with all its items. Otherwise it
 * waits for the first true, subscribes upstream, and keeps only its first item via take(1). The
 * optional schedulers are applied only when both are given.
 */
package com.dallevex.pitaya.mvp.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Scheduler;

/**
 *
 * 在指定条件下进行操作
 */
public class WaitUntilPass<T> implements ObservableTransformer<T, T> {

    public BehaviorSubject<Boolean> notifySubject; // 是否允许通过
    public Scheduler threadExecutor;       // 在什么线程中传递所有事件
    public Scheduler postExecutionThread;  // 在什么线程中接受所有事件

    public WaitUntilPass(BehaviorSubject<Boolean> notifySubject) {
        this.notifySubject = notifySubject;
    }

    public WaitUntilPass(BehaviorSubject<Boolean> notifySubject, Scheduler threadExecutor, Scheduler postExecutionThread){
        this.notifySubject = notifySubject;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // already allowed to pass: emit directly
        if (notifySubject != null && Boolean.TRUE.equals(notifySubject.getValue())) {
            // In the waiting path, distinct drops repeated true values, so upstream is subscribed
            // at most once per distinct true.
            return upstream;
        }
        // otherwise wait until the subject emits true
        if (threadExecutor != null && postExecutionThread != null)
            return notifySubject.filter(x -> x).distinct().observeOn(threadExecutor).subscribeOn(postExecutionThread).flatMap(x -> upstream).take(1);
        else
            return notifySubject.filter(x -> x).distinct().flatMap(x -> upstream).take(1);
    }
}
