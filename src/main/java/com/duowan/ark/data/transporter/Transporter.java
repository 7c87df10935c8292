/*
 * Serves as the base for data sources, with synchronous and asynchronous reads and writes, a
 * cancel, and a priority used for ordering. Subclasses choose their own threading; the memory
 * transporter stays on the caller's thread, while the file transporter reads on an executor.
 */
package com.duowan.ark.data.transporter;

import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

/**
 * 数据交付器
 *
 */
public abstract class Transporter<Req extends Params, Rsp extends Result> implements Comparable<Transporter> {

    /**
     * The field is volatile, so a priority changed on one thread is visible to compareTo on
     * another.
     */
    public volatile int mPriority;

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    /**
     * 同步读.
     */
    public abstract Rsp read(Req requestParams);

    /**
     * 异步读.
     */
    public abstract void read(Req requestParams, TransportRequestListener<Rsp> responseListener);

    /**
     * 取消操作.
     */
    public abstract boolean cancel(Req requestParams);

    /**
     * 同步写.
     */
    public abstract void write(Req requestParams, Rsp rsp);

    /**
     * 异步写
     */
    public abstract void write(Req requestParams, Rsp rsp, UpdateListener listener);

    @Override
    public synchronized int compareTo(Transporter another) {
        // Higher priority sorts first. With this=5 and another=2, the result is 2-5=-3, so this
        // comes first. A null argument compares as equal, and the lock covers only this instance.
        return another == null ? 0 : another.getPriority() - getPriority();
    }
}
