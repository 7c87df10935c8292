/*
 * Checks condition() once, when the transformer is applied. If it is false, it emits originalData
 * once and completes without subscribing upstream. Otherwise it passes upstream through unchanged.
 */
package com.dallevex.pitaya.mvp.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Transformer根据条件进行执行
 * @param <T>
 */
public abstract class InvokeInCondition<T> implements ObservableTransformer<T, T> {

    public T originalData;

    public InvokeInCondition(T originalData){
        this.originalData = originalData;
    }


    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return !condition() ? Observable.just(originalData) : upstream;
    }

    /**
     * 根据条件去决定是否进行RxJava
     */
    public abstract boolean condition();
}
