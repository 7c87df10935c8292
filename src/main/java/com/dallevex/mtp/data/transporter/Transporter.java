/*
 * Defines the sync and async read, write and cancel contract shared by the memory, disk and
 * network storage layers, each typed by its own params and result. Transporters sort by a mutable
 * priority so that higher-priority layers come first.
 */
package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.data.transporter.param.Result;

/**
 * 数据传输器 (内存，磁盘，网络)
 */

public abstract class Transporter<Req extends Params, Rsp extends Result> implements Comparable<Transporter> {
    /**
     * 传输器优先级
     */
    public volatile int mPriority;

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    @Override
    public synchronized int compareTo(Transporter another) {
        // A null comparand counts as equal. Example: for priorities 3 and 1, the priority-3
        // transporter gets 1 - 3 = -2, so it sorts ahead of the other.
        if (another == null) {
            return 0;
        }

        // 优先级高的在前面
        return another.getPriority() - getPriority();
    }

    /**
     * 同步读
     */
    public abstract Rsp read(Req params) throws DataException;

    /**
     * 异步读
     */
    public abstract void read(final Req params, final TransportRequestListener<Rsp> listener);

    /**
     * 同步写
     */
    public abstract void write(Req params, Rsp rsp) throws DataException;

    /**
     * 异步写数据
     * @param listener 更新回调
     */
    public abstract void write(final Req params, Rsp rsp, final UpdateListener listener);

    /**
     * 取消请求
     */
    public abstract boolean cancel(Req param);
}
