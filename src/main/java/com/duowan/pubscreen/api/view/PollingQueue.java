/*
 * Buffers messages in a fixed scheduler with a capacity and a 500 interval, and passes each value
 * the scheduler hands to its executor on to onPop. Subclasses implement only onPop; the default
 * constructor uses capacity 20 and no comparator.
 */
package com.duowan.pubscreen.api.view;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.schedule.executor.SimpleExecutor;
import com.duowan.kiwi.common.schedule.scheduler.FixedScheduler;

import java.util.Comparator;

/**
 * 消息队列，按{@link #INTERVAL}的间隔轮询弹出消息
 */
public abstract class PollingQueue<E> extends FixedScheduler<Object, E> {

    /**
     * 队列容量
     */
    public static final int CAPACITY = 20;

    /**
     * 轮询间隔
     */
    public static final int INTERVAL = 500;

    public PollingQueue() {
        this(CAPACITY, null);
    }

    public PollingQueue(int capacity, Comparator<E> comparator) {
        super(null, capacity, comparator, INTERVAL);
        // The executor is built after super() because the anonymous class captures this; it
        // forwards each value to onPop.
        SimpleExecutor<Object, E> executor = new SimpleExecutor<Object, E>() {
            @Override
            public long execute(Object key, @NonNull E value) {
                onPop(value);
                return 0;
            }
        };
        setExecutor(executor);
    }

    /**
     * 消息出队的实现
     * @param value 缓冲队列中的一条消息
     */
    public abstract void onPop(@NonNull E value);
}
