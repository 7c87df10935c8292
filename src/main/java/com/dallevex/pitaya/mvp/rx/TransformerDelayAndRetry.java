/*
 * Holds back upstream until the value from getValue stays unchanged across one delay period. After
 * each delay the fresh value is compared with the stored one. If it changed, the new value is
 * stored and a NeedRetryException makes retry restart the timer; only an unchanged reading
 * subscribes upstream.
 */
package com.dallevex.pitaya.mvp.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * Transformer根据条件进行每隔一段时间检查条件以及进行重试操作
 * @param <T>
 */
public abstract class TransformerDelayAndRetry<T, R> implements ObservableTransformer<T, T> {

    public final long delay;
    public R value;

    public TransformerDelayAndRetry(long delay){
        this.delay = delay;
        // Seeds the baseline at construction, so the first check compares against the value at
        // that moment.
        this.value = getValue();
    }

    public abstract R getValue();

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap(
                        new Function<Long, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(Long aLong) {
                                // Example: constructed with A; after the first delay the value is
                                // B, so B is stored and the check retries; after the next delay it
                                // is still B, so upstream runs.
                                if (getValue().equals(value)) {
                                    return upstream;
                                }
                                value = getValue();
                                return Observable.error(new NeedRetryException());
                            }
                        })
                .retry(new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable throwable) {
                        // Only this exception restarts the timer, so other errors pass downstream
                        // unchanged; a NeedRetryException raised by upstream would also trigger a
                        // restart.
                        return throwable instanceof NeedRetryException;
                    }
                });
    }


    /**
     * 需要重试的异常
     */
    public static class NeedRetryException extends Exception {

    }
}
