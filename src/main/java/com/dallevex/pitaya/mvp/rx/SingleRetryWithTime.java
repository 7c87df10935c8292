/*
 * The Flowable counterpart of RetryWithTime, for retryWhen on Flowable-based chains. Each upstream
 * error bumps a counter held on the instance. While the counter is below maxRetryCount, a timer of
 * timeDelay milliseconds triggers a resubscribe; after that the original error is emitted.
 */
package com.dallevex.pitaya.mvp.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class SingleRetryWithTime implements Function<Flowable<Throwable>, Publisher<?>> {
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

    public SingleRetryWithTime(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public SingleRetryWithTime(int maxRetryCount, int timeDelay) {
        this.maxRetryCount = maxRetryCount;
        this.timeDelay = timeDelay;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> flowable) throws Exception {
        return flowable
                .flatMap(new Function<Throwable, Flowable<?>>() {
                    @Override
                    public Flowable<?> apply(Throwable throwable) {
                        //当前重试的是第几次
                        current++;
                        // Example with the default budget of 3: the first three errors retry and
                        // the fourth propagates. maxRetryCount 0 fails on the first error.
                        if (current < maxRetryCount) {
                            // 等待指定毫秒后执行重试
                            return Flowable.timer(timeDelay, TimeUnit.MILLISECONDS);
                        }
                        return Flowable.error(throwable);
                    }
                });
    }

}
