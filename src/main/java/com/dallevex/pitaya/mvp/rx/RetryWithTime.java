/*
 * A retryWhen handler that resubscribes after a fixed delay until a retry budget is used up, then
 * passes the error on.
 */
package com.dallevex.pitaya.mvp.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithTime implements Function<Observable<Throwable>, ObservableSource<?>> {
    /**
     * 最大重试次数
     */
    public int maxRetryCount = 3;
    /**
     * 当前已重试次数
     */
    public int current = -1;
    /**
     * 重试等待的时长，简单起见，单位默认为毫秒
     */
    public int timeDelay = 1000;

    public RetryWithTime(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public RetryWithTime(int maxRetryCount, int timeDelay) {
        this.maxRetryCount = maxRetryCount;
        this.timeDelay = timeDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(throwable -> {
            //当前重试的是第几次
            current++;
            // current starts at -1 and is bumped before the test. With maxRetryCount 3, errors one
            // to three give 0, 1 and 2, and each retries after timeDelay ms; the fourth gives 3
            // and fails. The counter lives on the instance and is never reset here.
            if (current < maxRetryCount) {
                // 等待指定毫秒后执行重试
                return Observable.timer(timeDelay, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
